package c.a.a.a;

import android.view.View;
import android.view.ViewParent;

import d.s.e_2;

import talsara.in.amoledlauncher.R;

/**
 * Stand-in for the navigation library's Navigation helper (minified c.a.a.a.a): finds the
 * controller that a nav host left on a view, and makes click listeners that navigate.
 */
public final class a {

    /** The controller of the nearest nav host at or above the view, or null. */
    public static e_2 b(View view) {
        while (view != null) {
            Object controller = view.getTag(R.id.nav_controller_view_tag);
            if (controller instanceof e_2) {
                return (e_2) controller;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /** A click listener that navigates by the action. */
    public static View.OnClickListener b(final int actionId) {
        return view -> {
            e_2 controller = b(view);
            if (controller == null) {
                throw new IllegalStateException("No nav controller on " + view + " or above it");
            }
            controller.a(actionId);
        };
    }
}
