/*
 * Shows a single-choice list of time formats backed by one boolean preference. l opens the
 * settings preferences file, turns the stored boolean into a list index and preselects that item.
 * SaveTimeFormat turns the clicked position back into a boolean. settings is assigned in l and
 * read by the listener, so l must run first.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import talsara.in.amoledlauncher.R;

import java.util.HashMap;

public final class TimeFormatDialogFragment extends d.k.a.c_2 {

    /**
     * Set in l and used by SaveTimeFormat; null until l runs.
     */
    public SharedPreferences settings;
    public HashMap viewCache;

    public TimeFormatDialogFragment() {
    }

    /**
     * Clears viewCache after super.V(); nothing in this class fills it.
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
        Context context = n();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Context context2 = n();
            if (context2 != null) {
                this.settings = context2.getSharedPreferences(a(R.string.prefs_settings), Context.MODE_PRIVATE);
                // true maps to index 1 and false to index 0. With nothing stored, the default true
                // preselects index 1.
                int timeFormat = settings.getBoolean(a(R.string.prefs_settings_key_time_format), true) ? 1 : 0;
                builder.setTitle(R.string.choose_time_format_dialog_title);
                builder.setSingleChoiceItems(R.array.time_format_array, timeFormat, new TimeFormatDialogFragment.SaveTimeFormat());
                return builder.create();
            }
            Intrinsics.throwJavaNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe();
        throw null;
    }

    final class SaveTimeFormat implements DialogInterface.OnClickListener {
        SaveTimeFormat() {
        }

        /**
         * Stores which != 0, so position 0 saves false and any other position saves true; picking
         * index 1 gives true, which l maps back to index 1. The dialog is dismissed before the
         * write.
         */
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            SharedPreferences settings = TimeFormatDialogFragment.this.settings;
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean(TimeFormatDialogFragment.this.a(R.string.prefs_settings_key_time_format), which != 0);
                editor.apply();
                return;
            }
            // Reached only if a click arrives before l has assigned settings.
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Only constructs the fragment; settings is filled later, in l.
         */
        public final TimeFormatDialogFragment create() {
            return new TimeFormatDialogFragment();
        }
    }

    public static final TimeFormatDialogFragment.Companion FACTORY = new TimeFormatDialogFragment.Companion(null);
}
