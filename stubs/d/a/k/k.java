package d.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the support library's AlertDialog (minified d.a.k.k), over the framework's, with
 * its Builder k.a.
 */
public class k extends AlertDialog {

    public k(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b a;

        public a(Context context) {
            this.a = new AlertController.b(context);
        }

        /**
         * Only the title, the custom or inflated view and the positive button reach the dialog
         * here; the support builder also applies message, icon, other buttons, items,
         * cancelability and listeners.
         */
        public k a() {
            k dialog = new k(a.a);
            if (a.f != null) {
                dialog.setTitle(a.f);
            }
            View view = a.z != null ? a.z
                    : a.y != 0 ? LayoutInflater.from(a.a).inflate(a.y, null) : null;
            if (view != null) {
                dialog.setView(view);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            }
            return dialog;
        }
    }
}
