package d.a.k;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar (minified d.a.k.a), over the framework's.
 */
public final class a {

    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the Up affordance. */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
