/*
 * Starts MainActivity as a home activity and checks that it opens on HomeFragment, and that the
 * options button leads to OptionsFragment with every option row present. The static helpers idle,
 * screen and click are shared by the other launcher tests.
 */
package talsara.in.amoledlauncher;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.icons.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs everything queued on the main looper; navigation and fragment changes need this
        // before the UI is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment screen(MainActivity activity) {
        // The host is found by id in the activity's fragment manager, and the current screen by
        // the same id in the host's child manager.
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static View click(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view has one.
        assertTrue(view.performClick());
        idle();
        return view;
    }

    @Test
    public void startsOnHomeAndOpensOptionsWithEveryRow() {
        assertTrue(screen(activity) instanceof HomeFragment);
        click(activity, ResourceIds.home_fragment_options);
        assertTrue(screen(activity) instanceof OptionsFragment);
        int[] rows = {ResourceIds.options_buy_apps, ResourceIds.options_fragment_about_lite,
                ResourceIds.options_fragment_device_settings, ResourceIds.options_fragment_change_theme,
                ResourceIds.options_fragment_choose_time_format, ResourceIds.options_fragment_toggle_status_bar,
                ResourceIds.options_fragment_customise_apps, ResourceIds.options_notification_apps,
                ResourceIds.options_auto_apps, ResourceIds.options_always_apps};
        for (int row : rows) {
            // Each row must exist on the options screen and be a TextView; a missing id gives null
            // and fails.
            assertTrue(activity.findViewById(row) instanceof TextView);
        }
        assertEquals(ResourceIds.options_fragment, ((OptionsFragment) screen(activity)).getContainerView().getId());
    }
}
