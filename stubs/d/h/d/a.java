package d.h.d;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the support library's ActivityCompat (minified d.h.d.a).
 */
public final class a {

    /** The activity's view with this id, or an IllegalArgumentException. */
    public static View a(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException(activity + " has no view with id " + id);
        }
        return view;
    }
}
