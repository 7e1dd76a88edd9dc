package e.e.b.h;

import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the about-screen library's click (minified e.e.b.h.a$a): starts an intent.
 */
public final class a$a implements View.OnClickListener {
    private final a helper;
    private final Intent intent;

    public a$a(a helper, Intent intent) {
        this.helper = helper;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        helper.a.startActivity(intent);
    }
}
