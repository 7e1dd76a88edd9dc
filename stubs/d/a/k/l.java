package d.a.k;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's AppCompatActivity (minified d.a.k.l), over the framework's
 * Activity.
 */
public class l extends Activity {

    /** The action bar, or null when the theme has none. */
    public a k() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }

    /** Back pops the fragments' back stack first (the nav host's, as its primary navigation). */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getFragmentManager();
        if (manager.isStateSaved() || !manager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
