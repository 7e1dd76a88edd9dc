/*
 * Shows a dialog that lets the user rename a home-screen app. Companion.create stores the
 * HomeAppInfo and AppsViewModel; l and renameApp throw if either is still unset when they need it.
 * l inflates an edit field pre-filled with the current name, titles the dialog "Rename <name>",
 * and routes both the DONE button and the keyboard action to renameApp. renameApp writes the new
 * name into the shared HomeAppInfo and passes it to updateApps; an empty name shows a toast
 * instead.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.icons.ResourceIds;
import app.launcher.main.home.AppsViewModel;
import app.home.model.HomeAppInfo;

import d.a.k.k;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import talsara.in.amoledlauncher.R;

import java.util.HashMap;

public final class RenameAppDialogFragment extends d.k.a.c_2 {
    
    /**
     * renameApp changes appName on this object in place, so any other holder of the same reference
     * also sees the new name.
     */
    public HomeAppInfo app;
    public AppsViewModel model;
    /**
     * Maps a resource id to the View found for it. l creates it lazily and V clears it.
     */
    public HashMap viewCache;

    public RenameAppDialogFragment() {
    }

    /**
     * After super.V(), the cache is emptied, so the next lookup in l searches J again instead of
     * reusing a stored view.
     */
    @Override
    public void V() {
        super.V();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public Dialog l(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(n());
        // Parent layout, looked up once in the fragment's view and then kept in the cache
        int parentId = ResourceIds.customise_apps_fragment;
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View parent = (View) viewCache.get(parentId);
        // When J is null nothing is looked up or cached, and parent stays null. Because
        // attachToRoot is false, the inflated view is never added to parent either way.
        if (parent == null) {
            View root = J;
            if (root != null) {
                parent = root.findViewById(parentId);
                viewCache.put(parentId, parent);
            }
        }
        // A non-null cached view that is not a ConstraintLayout makes this cast throw.
        View view = inflater.inflate(R.layout.rename_dialog_edit_text, (ConstraintLayout) parent, false);
        View editTextView = view.findViewById(R.id.rename_editText);
        Intrinsics.checkNotNullExpressionValue(editTextView, "view.findViewById(R.id.rename_editText)");
        final EditText editText = (EditText) editTextView;
        // The current name is appended, so the field opens showing the name being replaced.
        Editable editable = editText.getText();
        HomeAppInfo homeAppInfo = this.app;
        if (homeAppInfo != null) {
            editable.append(homeAppInfo.appName);
            Context context = n();
            // With no context from n(), an NPE is thrown before any builder is made.
            if (context == null) {
                Intrinsics.throwJavaNpe();
                throw null;
            }
            k.a dialogBuilder = new k.a(context);
            // An app named "Clock" gives the title "Rename Clock".
            StringBuilder sb = new StringBuilder();
            sb.append("Rename ");
            HomeAppInfo homeAppInfo2 = this.app;
            if (homeAppInfo2 != null) {
                sb.append(homeAppInfo2.appName);
                String title = sb.toString();
                // The title string, the inflated view, a "DONE" label and the RenameApp listener
                // are written into fields of the builder's AlertController.b before a() builds the
                // dialog.
                AlertController.b builder = dialogBuilder.a;
                builder.f = title;
                builder.z = view;
                builder.y = 0;
                builder.E = false;
                builder.i = "DONE";
                builder.k = new RenameAppDialogFragment.RenameApp(this, editText);
                // The keyboard action is a second path to renameApp besides the button, so both
                // behave alike.
                editText.setOnEditorActionListener(new RenameAppDialogFragment.RenameAppWithEnter(this, editText));
                k create = dialogBuilder.a();
                Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                return create;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        // A null app here means create was not used to set it.
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    /**
     * An empty string only shows a toast and changes nothing. Otherwise, for example "Notes",
     * appName becomes "Notes" and the app goes to updateApps as a one-element array. appName is
     * set before model is checked, so a missing model throws after the rename has already been
     * applied.
     */
    public final void renameApp(String name) {
        if (name.length() > 0) {
            HomeAppInfo homeAppInfo = this.app;
            if (homeAppInfo != null) {
                homeAppInfo.appName = name;
                AppsViewModel appsViewModel = this.model;
                if (appsViewModel != null) {
                    HomeAppInfo[] apps = new HomeAppInfo[1];
                    HomeAppInfo homeAppInfo2 = this.app;
                    if (homeAppInfo2 != null) {
                        apps[0] = homeAppInfo2;
                        appsViewModel.updateApps(apps);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        Toast.makeText(n(), "Couldn't save, App name shouldn't be empty", Toast.LENGTH_LONG).show();
    }

    /**
     * Any editor action id triggers a rename, then d(false) is called even after an empty-name
     * toast. Returning true marks the event as handled.
     */
    static final class RenameAppWithEnter implements TextView.OnEditorActionListener {
        final RenameAppDialogFragment fragment;

        RenameAppWithEnter(RenameAppDialogFragment renameAppDialogFragment, EditText editText) {
            this.fragment = renameAppDialogFragment;
        }

        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            Intrinsics.checkNotNullExpressionValue(textView, "v");
            String name = textView.getText().toString();
            fragment.renameApp(name);
            fragment.d(false);
            return true;
        }
    }

    /**
     * The text is read when the button is clicked, not when the listener is built, so it picks up
     * the user's edits.
     */
    static final class RenameApp implements DialogInterface.OnClickListener {
        final EditText editText;
        final RenameAppDialogFragment fragment;

        RenameApp(RenameAppDialogFragment renameAppDialogFragment, EditText editText) {
            this.fragment = renameAppDialogFragment;
            this.editText = editText;
        }

        public final void onClick(DialogInterface dialog, int which) {
            fragment.renameApp(this.editText.getText().toString());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Sets both fields that l and renameApp need; null arguments are rejected under the names
         * "app" and "model".
         */
        public final RenameAppDialogFragment create(HomeAppInfo homeAppInfo, AppsViewModel appsViewModel) {
            Intrinsics.checkNotNullParameter(homeAppInfo, "app");
            Intrinsics.checkNotNullParameter(appsViewModel, "model");
            RenameAppDialogFragment renameAppDialogFragment = new RenameAppDialogFragment();
            renameAppDialogFragment.model = appsViewModel;
            renameAppDialogFragment.app = homeAppInfo;
            return renameAppDialogFragment;
        }
    }

    public static final RenameAppDialogFragment.Companion FACTORY = new RenameAppDialogFragment.Companion(null);
}
