/*
 * Shows a single-choice list of themes. l opens the settings preferences file named by a string
 * resource, reads the stored theme index and uses it as the preselected item. SaveTheme writes the
 * chosen position back under the same key. settings is assigned only in l, and SaveTheme reads it,
 * so l must run before any choice is saved.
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

public final class ThemeDialogFragment extends d.k.a.c_2 {

    /**
     * Set in l and read by SaveTheme; null until l runs.
     */
    public SharedPreferences settings;
    public HashMap viewCache;

    public ThemeDialogFragment() {
    }

    /**
     * Clears viewCache after super.V(); l never fills it.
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
        // A missing context from n() throws an NPE on either check.
        Context context = n();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            Context context2 = n();
            if (context2 != null) {
                this.settings = context2.getSharedPreferences(a(R.string.prefs_settings), Context.MODE_PRIVATE);
                // With no stored value, index 0, the first theme, is preselected.
                int theme = settings.getInt(a(R.string.prefs_settings_key_theme), 0);
                builder.setTitle(R.string.choose_theme_dialog_title);
                builder.setSingleChoiceItems(R.array.themes_array, theme, new ThemeDialogFragment.SaveTheme());
                return builder.create();

            }
            Intrinsics.throwJavaNpe();
            throw null;
        }
        Intrinsics.throwJavaNpe();
        throw null;
    }

    final class SaveTheme implements DialogInterface.OnClickListener {
        SaveTheme() {
        }

        /**
         * which is the clicked position, and it is stored unchanged as the theme index. apply()
         * updates the in-memory preferences at once and writes to disk in the background.
         */
        public final void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            SharedPreferences settings = ThemeDialogFragment.this.settings;
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt(ThemeDialogFragment.this.a(R.string.prefs_settings_key_theme), which);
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

        public final ThemeDialogFragment create() {
            return new ThemeDialogFragment();
        }
    }

    public static final ThemeDialogFragment.Companion FACTORY = new ThemeDialogFragment.Companion(null);
}
