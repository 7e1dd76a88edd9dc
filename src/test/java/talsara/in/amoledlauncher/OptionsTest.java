/*
 * Drives the launcher's options screen under Robolectric. Before each test, openOptions builds
 * MainActivity, settles it and taps the options button on home. Each test then taps one row or
 * dialog item and checks what it left behind: a value in the "settings" preferences, the window's
 * flags or system UI visibility, or the next activity the shadow application recorded as started.
 * The helpers click, idle and screen come from LauncherTest. idle runs after back presses, theme
 * picks and preference commits, so the assertions see their effects.
 */
package talsara.in.amoledlauncher;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.icons.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsara.in.amoledlauncher.LauncherTest.click;
import static talsara.in.amoledlauncher.LauncherTest.idle;
import static talsara.in.amoledlauncher.LauncherTest.screen;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    Application app;
    MainActivity activity;
    SharedPreferences settings;

    @Before
    public void openOptions() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The assertions read and write this "settings" file directly, so it has to be the file
        // the options rows store their choices in.
        settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        click(activity, ResourceIds.home_fragment_options);
    }

    /**
     * Robolectric removes and returns one recorded intent per call, or null when none is left.
     * Tests therefore read started activities in the order the clicks fired them, and a click that
     * starts nothing shows up as null.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The options container starts with the light status bar flag set, and theme item 0 is checked
     * among six items. Picking item 1 must store 1 under "theme" and recreate the activity.
     */
    @Test
    public void themePickStoresItAndRecreatesWithItsStyle() {
        View container = ((OptionsFragment) screen(activity)).getContainerView();
        assertTrue((container.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        click(activity, ResourceIds.options_fragment_change_theme);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        assertEquals(6, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertEquals(1, settings.getInt("theme", 0));
        // The pick replaced the activity, so the new instance is fetched here rather than through
        // the old activity reference. The theme's primary color is then compared with the status
        // bar color.
        MainActivity recreated = MainActivity.Companion.getInstance();
        TypedValue primary = new TypedValue();
        recreated.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF000000, primary.data);
        assertEquals(0xFF000000, recreated.getWindow().getStatusBarColor());
        View dark = ((OptionsFragment) screen(recreated)).getContainerView();
        assertEquals(0, dark.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Only the preference is written here, with no click, so the recreated window's new
        // visibility shows it reacts to the stored value. The first activity keeps the other
        // visibility value.
        settings.edit().putBoolean("toggle_status_bar", true).commit();
        idle();
        assertEquals(260, recreated.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void timeFormatDecidesTheHomeClock() {
        click(activity, ResourceIds.options_fragment_choose_time_format);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The stored default is true and shows as item 1 checked. Item 0 stores false, and the
        // home clock then reads as one or two hour digits, a space and a word, as in 9:05 PM.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(0);
        assertFalse(settings.getBoolean("time_format", true));
        activity.onBackPressed();
        idle();
        String clock = ((TextView) activity.findViewById(ResourceIds.home_fragment_time)).getText().toString();
        assertTrue(clock, clock.matches("\\d{1,2}:\\d\\d \\S+"));
        // After storing true, showTime is called directly to redraw. The clock must then have
        // two-digit hours, as in 21:05.
        settings.edit().putBoolean("time_format", true).apply();
        ((HomeFragment) screen(activity)).showTime();
        clock = ((TextView) activity.findViewById(ResourceIds.home_fragment_time)).getText().toString();
        assertTrue(clock, clock.matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void statusBarRowFlipsTheFlagAndAppliesIt() {
        click(activity, ResourceIds.options_fragment_toggle_status_bar);
        assertTrue(settings.getBoolean("toggle_status_bar", false));
        assertEquals(260, activity.getWindow().getDecorView().getSystemUiVisibility());
        click(activity, ResourceIds.options_fragment_toggle_status_bar);
        assertFalse(settings.getBoolean("toggle_status_bar", true));
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void keepAliveTapsStoreOneThenTwoAndHomeFollows() {
        TextView row = activity.findViewById(ResourceIds.options_always_apps);
        assertEquals("Always keep alive is enabled", row.getText().toString());
        click(activity, ResourceIds.options_always_apps);
        assertEquals(1, settings.getInt("keep_alive", 0));
        assertEquals("Always screen On is enable..", ShadowToast.getTextOfLatestToast());
        click(activity, ResourceIds.options_always_apps);
        assertEquals(2, settings.getInt("keep_alive", 0));
        assertEquals("Always screen On is disable..", ShadowToast.getTextOfLatestToast());
        assertEquals("Always keep alive is disabled", row.getText().toString());
        // Back on home, value 2 leaves FLAG_KEEP_SCREEN_ON clear. Reopening options reads 2 back
        // and labels the row disabled again.
        activity.onBackPressed();
        idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        click(activity, ResourceIds.home_fragment_options);
        row = activity.findViewById(ResourceIds.options_always_apps);
        assertEquals("Always keep alive is disabled", row.getText().toString());
    }

    @Test
    public void homeKeepsScreenOnByDefault() {
        activity.onBackPressed();
        idle();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void deviceSettingsRowOpensSettingsAndHomeSettings() {
        click(activity, ResourceIds.options_fragment_device_settings);
        assertEquals("android.settings.SETTINGS", nextStarted().getAction());
        assertTrue(activity.findViewById(ResourceIds.options_fragment_device_settings).performLongClick());
        assertEquals("android.settings.HOME_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void notificationAccessOpensOnlyWhenPaid() {
        click(activity, ResourceIds.options_notification_apps);
        assertNull(nextStarted());
        // a purchase recorded in the billing stand-in's cache, by the test's own call
        String base = app.getPackageName() + "_preferences";
        app.getSharedPreferences(base, Context.MODE_PRIVATE).edit()
                .putStringSet(base + ".products.cache.v2_6", Collections.singleton("amoledlauncher_paid")).apply();
        click(activity, ResourceIds.options_notification_apps);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", nextStarted().getAction());
    }

    @Test
    public void autoStartOpensTheVendorSettingsOfAKnownBrand() {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        click(activity, ResourceIds.options_auto_apps);
        assertNull(nextStarted());
        PackageInfo vendor = new PackageInfo();
        vendor.packageName = "com.miui.securitycenter";
        shadowOf(app.getPackageManager()).installPackage(vendor);
        click(activity, ResourceIds.options_auto_apps);
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", nextStarted().getComponent().getClassName());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Unknown");
        click(activity, ResourceIds.options_auto_apps);
        assertNull(nextStarted());
    }

    @Test
    public void buyStartsNothingWithNoStore() {
        click(activity, ResourceIds.options_buy_apps);
        assertNull(nextStarted());
        assertTrue(screen(activity) instanceof OptionsFragment);
    }

    @Test
    public void aboutShowsTheAppAndEachControlStartsItsIntent() {
        click(activity, ResourceIds.options_fragment_about_lite);
        Intent intent = nextStarted();
        assertEquals(DefaultDarkAboutActivity.class.getName(), intent.getComponent().getClassName());
        DefaultDarkAboutActivity about = Robolectric.buildActivity(DefaultDarkAboutActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        List<Intent> started = new ArrayList<>();
        collect(about.findViewById(R.id.about), texts, started);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Launcher", "Example Studio", "Mobile Developer", "Version 1.0")));
        // Twelve clickable texts; indices 1 to 3 and 10 are not asserted.
        assertEquals(12, started.size());
        assertEquals("market://dev?id=DEVELOPER_ID_PLACEHOLDER", started.get(0).getDataString());
        assertEquals("mailto:contact@studio.example", started.get(4).getDataString());
        assertEquals("http://studio.example/appdetails/", started.get(5).getDataString());
        assertEquals("market://details?id=com.example.alwaysonamoled", started.get(6).getDataString());
        assertEquals("https://play.google.com/store/search?q=pub:Example Studio", started.get(7).getDataString());
        assertEquals(Intent.ACTION_SEND, started.get(8).getAction());
        assertTrue(started.get(8).getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        assertEquals("market://details?id=" + app.getPackageName(), started.get(9).getDataString());
        assertEquals("http://studio.example/PrivacyPolicy/", started.get(11).getDataString());
        // Home-as-up is shown in the action bar, and choosing it finishes the about activity.
        assertTrue((about.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /**
     * Walks depth first, children in index order. It records every TextView's text, including
     * buttons, which are TextViews. It clicks each one that has a listener and pops exactly one
     * intent per click. A clickable text that starts nothing adds null, keeping later indices
     * aligned.
     */
    void collect(View view, List<String> texts, List<Intent> started) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            if (view.hasOnClickListeners()) {
                view.performClick();
                started.add(nextStarted());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, started);
            }
        }
    }

    @Test
    public void homeKeyBringsBackHomeAndBackAsksTheFragmentsFirst() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        idle();
        assertTrue(screen(activity) instanceof OptionsFragment);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertTrue(screen(activity) instanceof HomeFragment);
        click(activity, ResourceIds.home_fragment_options);
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
    }
}
