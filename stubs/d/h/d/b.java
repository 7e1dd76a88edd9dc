package d.h.d;

import android.app.ActivityOptions;
import android.os.Bundle;

/**
 * Stand-in for the support library's ActivityOptionsCompat (minified d.h.d.b): framework options,
 * or none.
 */
public class b {

    private final ActivityOptions options;

    public b() {
        this.options = null;
    }

    private b(ActivityOptions options) {
        this.options = options;
    }

    public static b a(ActivityOptions options) {
        return new b(options);
    }

    /** The options as a bundle for startActivity, null when there are none. */
    public Bundle a() {
        return options == null ? null : options.toBundle();
    }
}
