/*
 * Runs the main screen. onCreate publishes the activity in the static instance, listens for
 * changes to the settings preferences, resolves the navigator, wires a HomeWatcher back to itself
 * and builds the billing processor. getTheme applies the style for the stored theme index, and
 * changing that key recreates the activity so getTheme runs again. Registered ThemedFragments get
 * first claim on back presses, and each is prepared before a home press navigates to homeFragment.
 */
package talsara.in.amoledlauncher;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import app.launcher.core.ui.HomeWatcher;
import app.launcher.ui.ThemedFragment;
import d.a.k.l;
import d.s.e_2;
import e.b.a.a.a.c_2;

import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MainActivity extends l implements SharedPreferences.OnSharedPreferenceChangeListener, HomeWatcher.OnHomePressedListener {

    /**
     * Set on every onCreate, so it refers to the latest created activity. It stays null until the
     * first onCreate, and Companion.getInstance and isPaid read it.
     */
    public static MainActivity instance;
    public static final Companion Companion = new Companion();

    /**
     * Insertion order decides which fragment onBackPressed asks first and the order of the
     * onPrepareUi calls; adding the same fragment twice keeps one entry.
     */
    public final Set<ThemedFragment> listeners = new LinkedHashSet<>();
    public e_2 navigator;
    public SharedPreferences settings;
    public HomeWatcher homeWatcher;
    public c_2 billingProcessor;


    public final void removeListener(ThemedFragment themedFragment)
    {
        this.listeners.remove(themedFragment);
    }

    public final void addListener(ThemedFragment themedFragment)
    {
        listeners.add(themedFragment);
    }

    @Override
    public void onBackPressed()
    {
        // a fragment that handles the back press stops the default behaviour
        for (ThemedFragment themedFragment : listeners) {
            // The first fragment that returns true ends the loop, so later fragments are not asked
            // and the default back action is skipped.
            if (themedFragment.handleBackPressed()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        instance = this;

        settings = getSharedPreferences(getString(R.string.prefs_settings), MODE_PRIVATE);

        // From here until onDestroy, changes to the theme and status-bar keys call
        // onSharedPreferenceChanged.
        settings.registerOnSharedPreferenceChangeListener(this);

        e_2 controller = c.a.a.a.a.b(d.h.d.a.a(this, R.id.nav_host_fragment));

        // A null controller aborts creation with IllegalStateException, so navigator is never null
        // once onCreate returns normally.
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }


        navigator = controller;

        homeWatcher = new HomeWatcher(this);

        BillingListener billingListener = new BillingListener();

        // The watcher calls back into onHomePressed through this listener; the receiver is created
        // here but only registered in onStart.
        homeWatcher.listener = this;
        homeWatcher.receiver = homeWatcher.new HomeReceiver();

        billingProcessor = new c_2(this, publicKey, billingListener);

        // Must come after both instance and billingProcessor are assigned, because isPaid reaches
        // the processor through getInstance().
        Companion.isPaid();

    }


    @Override
    public void onStart()
    {
        super.onStart();
        HomeWatcher.HomeReceiver receiver = homeWatcher.receiver;
        if (receiver != null) {
            homeWatcher.context.registerReceiver(receiver, homeWatcher.filter);
        }
    }


    @Override
    public void onStop()
    {
        super.onStop();
        HomeWatcher.HomeReceiver receiver = homeWatcher.receiver;
        if (receiver != null) {
            homeWatcher.context.unregisterReceiver(receiver);
        }
        billingProcessor.e();

    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
        settings.unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void updateSystemUiVisibility()
    {
        // Toggle on (the default is off): the status bar is hidden, the navigation bar stays
        // visible and the layout is kept stable.
        if (settings.getBoolean(getString(R.string.prefs_settings_key_toggle_status_bar), false)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Toggle off: immersive sticky mode hides both the status and navigation bars and lays
            // content out behind them; this call replaces the flags set just above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }


    @Override
    public void onHomePressed()
    {
        for (ThemedFragment themedFragment : listeners) {
            themedFragment.onPrepareUi();
        }
        navigator.a(R.id.homeFragment, false);
    }

    @Override
    public Resources.Theme getTheme()
    {
        Resources.Theme theme = super.getTheme();
        settings = getSharedPreferences(getString(R.string.prefs_settings), MODE_PRIVATE);
        // A missing key gives index 0. For example, 3 maps to AppTealTheme, and any index outside
        // 0 to 5 falls back to AppTheme.
        int themeIndex = settings.getInt(getString(R.string.prefs_settings_key_theme), 0);
        theme.applyStyle(Companion.getThemeStyle(themeIndex), true);
        return theme;
    }

    public final c_2 getBillingProcessor()
    {
        return billingProcessor;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        updateSystemUiVisibility();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key)
    {
        // Keys are compared ignoring case; recreate() rebuilds the activity so that getTheme
        // applies the new index. The two checks run independently.
        if (StringsKt.equals(key, getString(R.string.prefs_settings_key_theme), true)) {
            recreate();
        }
        if (StringsKt.equals(key, getString(R.string.prefs_settings_key_toggle_status_bar), true)) {
            updateSystemUiVisibility();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            updateSystemUiVisibility();
        }
    }




    public final String publicKey = "YOUR_BASE64_LICENSE_KEY";


    public static final class Companion {


        public final MainActivity getInstance()
        {
            return instance;
        }

        public final int getThemeStyle(int position)
        {
            int style = R.style.AppTheme;
            switch (position) {
                case 0:
                    style = R.style.AppTheme;
                    break;

                case 1:
                    style = R.style.AppDarkTheme;
                    break;

                case 2:
                    style = R.style.AppGreyTheme;
                    break;

                case 3:
                    style = R.style.AppTealTheme;
                    break;

                case 4:
                    style = R.style.AppCandyTheme;
                    break;

                case 5:
                    style = R.style.AppPinkTheme;
                    break;

            }
            return style;
        }

        public final boolean isPaid()
        {
            // Needs an activity that has passed its billingProcessor assignment in onCreate, since
            // getInstance() returns null before any onCreate; the result is whatever c_2.a reports
            // for that id.
            return getInstance().getBillingProcessor().a("amoledlauncher_paid");
        }
    }
}
