/*
 * Drives the customise, add and home screens under Robolectric with two fake launchable apps. It
 * checks that added apps keep their order, that a rename changes only the shown name, that a
 * launch uses the stored activity and that remove all empties both lists. The helpers find rows by
 * their text in the list adapter, and every step waits for the main looper.
 */
package talsara.in.amoledlauncher;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListView;

import app.icons.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsara.in.amoledlauncher.LauncherTest.click;
import static talsara.in.amoledlauncher.LauncherTest.idle;
import static talsara.in.amoledlauncher.LauncherTest.screen;

@RunWith(RobolectricTestRunner.class)
public class HomeAppsTest {

    Application app;
    MainActivity activity;

    @Before
    public void openCustomise() {
        app = RuntimeEnvironment.getApplication();
        // Registered before the activity is built, so the add screen's launcher query returns both
        // apps.
        install("Camera", "com.example.camera", "com.example.camera.Shoot");
        install("Clock", "com.example.clock", "com.example.clock.Alarms");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // LauncherTest.click idles after each click, so each screen is in place before the next
        // lookup.
        click(activity, ResourceIds.home_fragment_options);
        click(activity, ResourceIds.options_fragment_customise_apps);
    }

    void install(String label, String packageName, String activityName) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    /**
     * Reads the adapter's strings rather than child views, so rows that were never laid out still
     * count.
     */
    List<String> names(int listId) {
        ListView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    void pick(int listId, String name) {
        ListView list = activity.findViewById(listId);
        // The position is the name's index in the adapter; the item click listener runs even with
        // a null view.
        list.performItemClick(null, names(listId).indexOf(name), 0);
        idle();
    }

    void add(String search, String name) {
        click(activity, ResourceIds.customise_apps_fragment_add);
        ((EditText) activity.findViewById(ResourceIds.add_app_fragment_edit_text)).setText(search);
        pick(ResourceIds.add_app_fragment_list, name);
        // The add screen must have returned to the customise screen after the pick.
        assertTrue(screen(activity) instanceof CustomiseAppsFragment);
    }

    AlertDialog rename(String name) {
        pick(ResourceIds.customise_apps_fragment_list, name);
        // The rename dialog is taken to be the most recently shown AlertDialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void addRenameLaunchAndRemoveAll() {
        click(activity, ResourceIds.customise_apps_fragment_add);
        ((EditText) activity.findViewById(ResourceIds.add_app_fragment_edit_text)).setText("cAM");
        // "cAM" matches "Camera" with case ignored and leaves out "Clock".
        assertEquals(Arrays.asList("Camera"), names(ResourceIds.add_app_fragment_list));
        // Leaves the add screen without adding anything.
        activity.onBackPressed();
        idle();
        add("cAM", "Camera");
        // An empty query lists every app, so Clock can be picked; it gets sorting index 1 and
        // lands after Camera.
        add("", "Clock");
        assertEquals(Arrays.asList("Camera", "Clock"), names(ResourceIds.customise_apps_fragment_list));

        AlertDialog dialog = rename("Camera");
        EditText field = dialog.findViewById(R.id.rename_editText);
        // The dialog opens prefilled with the current name.
        assertEquals("Camera", field.getText().toString());
        field.setText("Photos");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The renamed app keeps its first place.
        assertEquals(Arrays.asList("Photos", "Clock"), names(ResourceIds.customise_apps_fragment_list));

        activity.onBackPressed();
        // Two presses go back from customise, through options, to home.
        activity.onBackPressed();
        idle();
        assertEquals(Arrays.asList("Photos", "Clock"), names(ResourceIds.home_fragment_list));
        pick(ResourceIds.home_fragment_list, "Photos");
        Intent launched = shadowOf(app).getNextStartedActivity();
        // The launch still targets the camera's activity, because renaming changed only the name.
        assertEquals("com.example.camera.Shoot", launched.getComponent().getClassName());

        click(activity, ResourceIds.home_fragment_options);
        click(activity, ResourceIds.options_fragment_customise_apps);
        click(activity, ResourceIds.customise_apps_fragment_remove_all);
        assertTrue(names(ResourceIds.customise_apps_fragment_list).isEmpty());
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        // Home rereads the table when it is shown again, so it is empty too.
        assertTrue(names(ResourceIds.home_fragment_list).isEmpty());
    }

    @Test
    public void renameByKeyboardActionAndEmptyNameOnlyShowsToast() {
        add("", "Clock");
        AlertDialog dialog = rename("Clock");
        EditText field = dialog.findViewById(R.id.rename_editText);
        field.setText("");
        // Fires the field's editor action, as the keyboard would, instead of the positive button.
        field.onEditorAction(0);
        idle();
        // An empty name only shows this toast, and the stored name stays Clock.
        assertEquals("Couldn't save, App name shouldn't be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Clock"), names(ResourceIds.customise_apps_fragment_list));
        dialog = rename("Clock");
        field = dialog.findViewById(R.id.rename_editText);
        field.setText("Alarms");
        field.onEditorAction(0);
        idle();
        assertEquals(Arrays.asList("Alarms"), names(ResourceIds.customise_apps_fragment_list));
        // A valid name saved by the editor action also closes the dialog.
        assertTrue(!dialog.isShowing());
    }
}
