package d.k.a;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment (minified d.k.a.c), over the Fragment
 * stand-in: l(Bundle) makes the dialog, a(manager, tag) shows it, d(boolean) dismisses it and
 * removes the fragment.
 */
public class c_2 extends d_2 {

    public Dialog dialog;
    private boolean dismissed;

    public Dialog l(Bundle savedInstanceState) {
        return new Dialog(n());
    }

    public void a(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void d(boolean allowStateLoss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        FragmentTransaction transaction = s().beginTransaction().remove(this);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the support DialogFragment, this stub does not put the fragment's own view into
        // the dialog as its content, and sets neither a cancel listener nor the cancelable flag.
        dialog = l(savedInstanceState);
        dialog.setOnDismissListener(shown -> d(true));
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            dismissed = true;
            dialog.dismiss();
            dialog = null;
        }
    }
}
