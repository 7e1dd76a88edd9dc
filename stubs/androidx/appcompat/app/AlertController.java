package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the support library's AlertController; b holds what the dialog builder was given.
 */
public final class AlertController {

    public static class b {
        public final Context a;
        /** Title. */
        public CharSequence f;
        /** Custom view, or a layout id in y. */
        public View z;
        public int y;
        /** Whether custom view spacing was given. */
        public boolean E;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;

        public b(Context context) {
            this.a = context;
        }
    }
}
