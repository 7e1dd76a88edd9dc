package d.a.k;

import android.app.ActionBar;
import android.app.Activity;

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
}
