/*
 * Lists every activity that answers a launcher MAIN intent and narrows the list as the user types.
 * A tap stores the chosen app as a new home app whose sorting index is the current count, which
 * puts it last. The installed list is built once when the view is set up. The shown list and the
 * adapter's names are rebuilt together on each query, so a row's position indexes straight into
 * shown.
 */
package talsara.in.amoledlauncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.home.model.AppInfo;
import app.home.model.HomeAppInfo;
import app.icons.ResourceIds;
import app.launcher.main.home.AppsViewModel;
import app.launcher.ui.ThemedFragment;
import app.text.BaseText;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed launchable apps, filtered by the search field; a tap adds one at the end of the
 * home apps and goes back.
 */
public final class AddAppFragment extends ThemedFragment {

    public AppsViewModel model;
    /**
     * Filled once from the package manager and never filtered itself.
     */
    public final List<AppInfo> installed = new ArrayList<>();
    /**
     * Same order as the adapter rows, so row position N is shown.get(N).
     */
    public List<AppInfo> shown = new ArrayList<>();

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_app_fragment, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        View root = E();
        model = new AppsViewModel(n());
        PackageManager pm = n().getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
            // The label, package and activity class kept here are what the home screen later
            // launches by explicit component.
            installed.add(new AppInfo(info.loadLabel(pm).toString(), info.activityInfo.packageName, info.activityInfo.name));
        }
        EditText search = root.findViewById(ResourceIds.add_app_fragment_edit_text);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Re-filters after every edit, deletions included.
                showApps(text.toString());
            }
        });
        ((ListView) root.findViewById(ResourceIds.add_app_fragment_list)).setOnItemClickListener((parent, view, position, id) -> {
            // The index is the current count: with Camera already stored at 0, Clock gets 1 and
            // lands after it.
            model.addApp(HomeAppInfo.FACTORY.create(shown.get(position), model.getApps().size()));
            c.a.a.a.a.b(E()).a(R.id.customiseAppsFragment, false);
        });
        // An empty query fills the list with every installed app before the user types.
        showApps("");
    }

    /** The installed apps whose name holds the query, ignoring case. */
    public void showApps(String query) {
        shown = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AppInfo app : installed) {
            // Searches the whole name forward with case ignored: the query "cAM" is found at 0 in
            // "Camera", so Camera stays listed.
            if (BaseText.indexOf(app.appName, query, 0, app.appName.length(), true, false, 0) >= 0) {
                shown.add(app);
                names.add(app.appName);
            }
        }
        ((ListView) E().findViewById(ResourceIds.add_app_fragment_list))
                .setAdapter(new ArrayAdapter<>(n(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public ViewGroup getContainerView() {
        return E().findViewById(ResourceIds.add_app_fragment);
    }
}
