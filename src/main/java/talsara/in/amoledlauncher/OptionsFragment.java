/*
 * Builds the launcher's options screen. It inflates the layout, opens the app's settings
 * preferences and creates the billing object with itself as the callback. It then attaches an
 * OptionClickListener with a distinct id to most option rows. Those listeners read back this
 * fragment's public fields (billing object, product id, preferences and keep-alive tap counter),
 * so that state is shared with OptionClickListener. Views are found through a per-fragment cache
 * that is emptied in V(), and a successful purchase callback sets RESULT_OK on the host activity.
 */
package talsara.in.amoledlauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.icons.ResourceIds;
import app.launcher.ui.ThemedFragment;

import e.b.a.a.a.c_2;
import e.b.a.a.a.g_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class OptionsFragment extends ThemedFragment implements c_2.c_3 {

    /**
     * Passed to the billing object's constructor in a(Bundle).
     */
    public final String licenseKey = "YOUR_PLAY_LICENSE_KEY";
    /**
     * Read by OptionClickListener's purchase branch as the product to buy.
     */
    public final String productId = "amoledlauncher_paid";
    /**
     * Assigned in both the inflating a(...) and a(Bundle). The keep-alive listener writes through
     * it and throws if it is still null.
     */
    public SharedPreferences settings;
    public c_2 billingProcessor;
    /**
     * Maps view ids to found views. It is created lazily on first lookup and cleared, not dropped,
     * in V().
     */
    public HashMap viewCache;
    /**
     * Tap counter for the keep-alive row, holding 0, 1 or 2. OptionClickListener increments it and
     * resets it to 0 after the second tap.
     */
    public int keepAliveClicks;

    // Lets the click listeners reach the inherited launcher helper.
    public static final void openWithReveal(OptionsFragment fragment, View view, Intent intent) {
        fragment.startRevealActivity(view, intent);
    }

    public final int getKeepAliveClicks() {
        return this.keepAliveClicks;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setKeepAliveClicks(int clicks) {
        this.keepAliveClicks = clicks;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        Context context = this.n();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(this.a(R.string.prefs_settings), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context!!.getSharedPrefe…_settings), MODE_PRIVATE)");
            this.settings = prefs;
            // Passing this fragment as the callback routes billing events to the four callback
            // methods below.
            this.billingProcessor = new c_2(this.n(), this.licenseKey, (c_2.c_3) this);
            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_about_lite))
                    .setOnClickListener(new OptionClickListener(1, this));
            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_device_settings))
                    .setOnClickListener(new OptionClickListener(2, this));
            // The home-settings long press is attached only on API 21 and above. Returning true
            // consumes the long press, so the row's short click (id 2) does not also fire.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((TextView) this.findCachedViewById(ResourceIds.options_fragment_device_settings))
                        .setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public final boolean onLongClick(View it) {
                                Intent intent = new Intent("android.settings.HOME_SETTINGS");
                                OptionsFragment fragment = OptionsFragment.this;
                                Intrinsics.checkNotNullExpressionValue(it, "it");
                                fragment.startRevealActivity(it, intent);
                                return true;
                            }
                        });
            }

            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_change_theme))
                    .setOnClickListener(new OptionClickListener(3, this));
            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_choose_time_format))
                    .setOnClickListener(new OptionClickListener(4, this));
            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_toggle_status_bar))
                    .setOnClickListener(new OptionClickListener(5, this));
            ((TextView) this.findCachedViewById(ResourceIds.options_fragment_customise_apps))
                    .setOnClickListener(c.a.a.a.a.b(R.id.action_optionsFragment_to_customiseAppsFragment));
            ((TextView) this.findCachedViewById(ResourceIds.options_notification_apps))
                    .setOnClickListener(new OptionClickListener(6, this));
            ((TextView) this.findCachedViewById(ResourceIds.options_auto_apps))
                    .setOnClickListener(new OptionClickListener(7, this));
            SharedPreferences keepPrefs = this.settings;
            if (keepPrefs != null) {
                // A missing keep value reads as 1, so the enabled text shows before any tap. A
                // stored value other than 1 or 2 leaves the row's text unchanged.
                if (keepPrefs.getInt(this.a(R.string.prefs_settings_keep), 1) == 1) {
                    ((TextView) this.findCachedViewById(ResourceIds.options_always_apps)).setText("Always keep alive is enabled");
                } else {
                    keepPrefs = this.settings;
                    if (keepPrefs != null && keepPrefs.getInt(this.a(R.string.prefs_settings_keep), 1) == 2) {
                        ((TextView) this.findCachedViewById(ResourceIds.options_always_apps))
                                .setText("Always keep alive is disabled");
                    }
                }

                ((TextView) this.findCachedViewById(ResourceIds.options_always_apps))
                        .setOnClickListener(new OptionClickListener(8, this));
                ((TextView) this.findCachedViewById(ResourceIds.options_buy_apps))
                        .setOnClickListener(new OptionClickListener(0, this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Context context = this.n();
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(this.a(R.string.prefs_settings), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context!!.getSharedPrefe…_settings), MODE_PRIVATE)");
            this.settings = prefs;
            return inflater.inflate(R.layout.options_fragment, container, false);
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override
    public void a(String productId, g_2 details) {
        Intrinsics.checkNotNullParameter(productId, "productId");

        // A null host activity throws NullPointerException instead of skipping the result.
        Activity activity = this.g();
        if (activity != null) {
            // RESULT_OK is set only in this callback.
            activity.setResult(Activity.RESULT_OK);
        } else {
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override
    public void a(int errorCode, Throwable error) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void V() {
        // super.V() runs first. Clearing the cache afterwards makes lookups on a re-created view
        // search the new root instead of returning old views.
        super.V();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        // Keys are boxed view ids. A miss is cached as null, which get also returns for an absent
        // key, so ids not found in the layout are searched again on every lookup.
        View cached = (View) cache.get(viewId);
        View result;
        if (cached == null) {
            // When E() gives null, nothing is cached and null is returned, so callers that cast
            // and use the result throw.
            View root = this.E();
            if (root == null) {
                return null;
            }

            result = root.findViewById(viewId);
            cache.put(viewId, result);
        } else {
            result = cached;
        }

        return result;
    }

    @Override
    public ViewGroup getContainerView() {
        // Throws if the options_fragment view cannot be found, such as before the view exists.
        ConstraintLayout layout = (ConstraintLayout) this.findCachedViewById(ResourceIds.options_fragment);
        Intrinsics.checkNotNullExpressionValue(layout, "options_fragment");
        return layout;
    }
}
