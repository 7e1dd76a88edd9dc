package d.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment (minified d.k.a.d), over the framework's
 * android.app.Fragment: each framework callback runs the minified hook that the app overrides, and
 * a hook that does not reach its super (H, the "called" flag) fails as in the support library.
 */
public class d_2 extends Fragment {

    /** Set by every base hook; checked after each one runs. */
    public boolean H;
    /** The root view that a(LayoutInflater, ViewGroup, Bundle) returned. */
    public View J;

    public Context n() {
        return getContext();
    }

    public Activity g() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public void a(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public View E() {
        return J;
    }

    public FragmentManager s() {
        return getFragmentManager();
    }

    public Context t0() {
        Context context = n();
        if (context == null) {
            throw new IllegalStateException(this + " has no context: it is not attached");
        }
        return context;
    }

    /** Creates the view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity is created and the view exists. */
    public void a(Bundle savedInstanceState) {
        H = true;
    }

    /** Start. */
    public void g0() {
        H = true;
    }

    /** Resume. */
    public void h0() {
        H = true;
    }

    /** Pause. */
    public void i0() {
        H = true;
    }

    /** Destroy view. */
    public void V() {
        H = true;
    }

    private void checkCalled(String hook) {
        if (!H) {
            throw new IllegalStateException(this + " skipped the super call in " + hook);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        J = a(inflater, container, savedInstanceState);
        return J;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        H = false;
        a(savedInstanceState);
        checkCalled("onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        H = false;
        g0();
        checkCalled("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        H = false;
        h0();
        checkCalled("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        H = false;
        i0();
        checkCalled("onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        H = false;
        V();
        checkCalled("onDestroyView");
        J = null;
    }
}
