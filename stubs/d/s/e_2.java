package d.s;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the navigation library's NavController (minified d.s.e). It reads a navigation
 * graph from res/xml (fragment destinations with their actions) and shows each destination as a
 * fragment in the host's container, one back-stack entry per navigation, named by destination id.
 */
public class e_2 {

    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String APP = "http://schemas.android.com/apk/res-auto";

    private final Context context;
    private final FragmentManager manager;
    private final int containerId;
    private int startDestination;
    private final Map<Integer, String> destinations = new HashMap<>();
    private final Map<Integer, Integer> actions = new HashMap<>();

    public e_2(Context context, FragmentManager manager, int containerId, int graphId) {
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        try (XmlResourceParser parser = context.getResources().getXml(graphId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = parser.getAttributeResourceValue(APP, "startDestination", 0);
                        break;
                    case "fragment":
                        destinations.put(id, parser.getAttributeValue(ANDROID, "name"));
                        break;
                    case "action":
                        actions.put(id, parser.getAttributeResourceValue(APP, "destination", 0));
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read navigation graph " + graphId, e);
        }
    }

    /** Shows the start destination. */
    public void start() {
        manager.beginTransaction().replace(containerId, destination(startDestination)).commit();
    }

    /** Navigates by an action id, or straight to a destination id. */
    public void a(int actionOrDestination) {
        Integer target = actions.get(actionOrDestination);
        int destination = target != null ? target : actionOrDestination;
        manager.beginTransaction()
                .replace(containerId, destination(destination))
                .addToBackStack(String.valueOf(destination))
                .commit();
    }

    /**
     * Pops the back stack to the destination, and that destination too when inclusive. The start
     * destination lies under every entry. False when the destination is not on the stack.
     */
    public boolean a(int destinationId, boolean inclusive) {
        int count = manager.getBackStackEntryCount();
        if (destinationId == startDestination) {
            if (count == 0) {
                return false;
            }
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        String name = String.valueOf(destinationId);
        for (int i = count - 1; i >= 0; i--) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(name, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return true;
            }
        }
        return false;
    }

    private Fragment destination(int id) {
        String className = destinations.get(id);
        if (className == null) {
            throw new IllegalArgumentException("Navigation destination " + id + " is unknown to this graph");
        }
        return Fragment.instantiate(context, className);
    }
}
