/*
 * Runs one of nine actions when an options row is tapped, chosen by the integer id fixed at
 * construction. Each branch casts the stored target back to the fragment type it needs, so the id
 * and the target's type must agree or the cast throws ClassCastException. Most branches read
 * shared state back from OptionsFragment: its billing object and product id for the purchase, its
 * preferences for the status-bar flag, and its preferences and tap counter for the keep-alive
 * toggle. Any id outside 0 to 8 throws NullPointerException from the default branch.
 */
package talsara.in.amoledlauncher;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.icons.ResourceIds;
import app.settings.ThemeDialogFragment;
import app.settings.TimeFormatDialogFragment;

import d.k.a.d_2;

import e.a.b.a.a;
import e.b.a.a.a.c_2;
import e.b.a.a.a.g_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class OptionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and never changes, so one instance serves exactly one option
     * row.
     */
    public final int id;
    /**
     * Held as Object so one listener class can serve targets of different types; each branch casts
     * it to the type it needs.
     */
    public final Object target;

    public OptionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                // Purchase flow. A null billing object throws NullPointerException; when
                // billing.c() is false or the product id is empty, the tap does nothing.
                OptionsFragment fragment = (OptionsFragment) this.target;
                c_2 billing = fragment.billingProcessor;
                boolean purchaseStarted;
                if (billing != null) {
                    Activity activity = fragment.g();
                    if (billing.c()) {
                        String productId = ((OptionsFragment) this.target).getProductId();
                        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                            try {
                                String purchaseKey = "inapp:" + productId;
                                // For the product id "amoledlauncher_paid" the key is
                                // "inapp:amoledlauncher_paid", and the payload adds ":" plus a
                                // random 36-character UUID. The payload is saved under a key built
                                // from billing.b() before the buy request is sent.
                                String developerPayload = purchaseKey + ":" + UUID.randomUUID().toString();
                                billing.a(billing.b() + ".purchase.last.v2_6", developerPayload);
                                a.a_2.a_3 service = (a.a_2.a_3) billing.b;
                                String packageName = billing.c;
                                // Passes API version 3, the package name, product id, item type
                                // and payload. The call returns a Bundle with RESPONSE_CODE and,
                                // on success, BUY_INTENT. A null bundle reports no error.
                                Bundle buyBundle = service.a(3, packageName, productId, "inapp", developerPayload);
                                purchaseStarted = true;
                                if (buyBundle != null) {
                                    int responseCode = buyBundle.getInt("RESPONSE_CODE");
                                    // Code 0 launches the purchase screen, and 7, the Play Billing
                                    // code for an item already owned, goes to the details path.
                                    // Every other nonzero code is reported as error 101.
                                    if (responseCode != 0) {
                                        if (responseCode != 7) {
                                            billing.a(101, (Throwable) null);
                                        } else {
                                            if (!billing.a(productId) && !billing.e_4.a(productId)) {
                                                billing.d();
                                            }

                                            // Details come from billing.d first. Only when that
                                            // gives null and a listener is set does the lookup
                                            // fall back to billing.e_4. If billing.a(details)
                                            // rejects the result, error 104 is reported and the
                                            // listener is not called.
                                            g_2 details = billing.a(productId, billing.d);
                                            if (billing.a(details)) {
                                                if (billing.f != null) {
                                                    if (details == null) {
                                                        details = billing.a(productId, billing.e_4);
                                                    }

                                                    billing.f.a(productId, details);
                                                }
                                            } else {
                                                Log.i("iabv3", "Invalid or tampered merchant id!");
                                                billing.a(104, (Throwable) null);
                                                purchaseStarted = false;
                                            }
                                        }
                                    } else {
                                        PendingIntent buyIntent = (PendingIntent) buyBundle.getParcelable("BUY_INTENT");
                                        if (activity != null && buyIntent != null) {
                                            // The host activity receives the purchase result under
                                            // request code 32459, so result handling must check
                                            // that same number. The empty fill-in Intent and zero
                                            // flags change nothing in the sender. A missing
                                            // activity or intent is reported as error 103.
                                            activity.startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                        } else {
                                            billing.a(103, (Throwable) null);
                                        }
                                    }
                                }
                            } catch (Exception exc) {
                                // Any exception from the request or the launch is logged and
                                // reported as error 110, so a failed purchase never crashes the
                                // tap.
                                Log.e("iabv3", "Error in purchase", exc);
                                billing.a(110, (Throwable) exc);
                                purchaseStarted = false;
                            }
                        } else {
                            purchaseStarted = false;
                        }
                    } else {
                        purchaseStarted = false;
                    }
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
                return;
            }
            case 1: {
                // The target is cast to d_2, not OptionsFragment, so whatever registers id 1 must
                // pass an object of that type. The activity is started through the target's own
                // a(Intent).
                d_2 fragment = (d_2) this.target;
                fragment.a(new Intent(fragment.n(), DefaultDarkAboutActivity.class));
                break;
            }
            case 2: {
                Intent settingsIntent = new Intent("android.settings.SETTINGS");
                OptionsFragment fragment = (OptionsFragment) this.target;
                // The tapped view is the origin handed to the fragment's reveal helper; the check
                // throws if onClick receives a null view.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                OptionsFragment.openWithReveal(fragment, view, settingsIntent);
                break;
            }
            case 3:
                // Each chooser is shown under its own tag, so the theme and time-format dialogs
                // stay distinct.
                ThemeDialogFragment.FACTORY.create().a(((OptionsFragment) this.target).s(), "THEME_CHOOSER");
                break;
            case 4:
                TimeFormatDialogFragment.FACTORY.create().a(((OptionsFragment) this.target).s(), "TIME_FORMAT_CHOOSER");
                break;
            case 5: {
                // Flips the stored status-bar flag. A missing value reads as false, so the first
                // tap writes true. A null context throws NullPointerException. Only the preference
                // changes here; nothing on screen is updated in this branch.
                Context context = ((OptionsFragment) this.target).n();
                if (context != null) {
                    SharedPreferences prefs = context.getSharedPreferences(((OptionsFragment) this.target)
                            .a(R.string.prefs_settings), Context.MODE_PRIVATE);
                    boolean statusBarToggled = prefs.getBoolean(((OptionsFragment) this.target)
                            .a(R.string.prefs_settings_key_toggle_status_bar), false);
                    Intrinsics.checkNotNullExpressionValue(prefs, "settings");
                    SharedPreferences.Editor editor = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean(((OptionsFragment) this.target)
                            .a(R.string.prefs_settings_key_toggle_status_bar), !statusBarToggled);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so an immediate read already sees the flipped value.
                    editor.apply();
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
                break;
            }
            case 6:
                // Opens notification access only when the app is paid for; otherwise the tap does
                // nothing.
                if (MainActivity.Companion.isPaid())
                    ((OptionsFragment) this.target).a(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                break;
            case 7: {
                // Compares the lowercased device brand with seven helper strings in a fixed order,
                // and only the first match acts; a brand matching none makes the tap a no-op. Each
                // brand's launch is tried only after helper.a(context, value) accepts that value,
                // and every failure is printed and swallowed.
                final e.d.a.a helper = e.d.a.a.B.a();
                final Context context = ((OptionsFragment) this.target).t0();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                final String brand = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");
                final String lowerBrand = brand.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerBrand, "(this as java.lang.String).toLowerCase()");

                if (Intrinsics.areEqual(lowerBrand, helper.g_4)) {
                    if (helper.a(context, helper.h)) {
                        try {
                            helper.a(context, helper.h, helper.i);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.a)) {
                    if (helper.a(context, helper.b)) {
                        try {
                            helper.a(context, helper.b, helper.c);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.d)) {
                    if (helper.a(context, helper.e)) {
                        try {
                            helper.a(context, helper.e, helper.f);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.j)) {
                    if (helper.a(context, helper.k)) {
                        try {
                            helper.a(context, helper.k, helper.l);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.m)) {
                    // If either of two values passes the check, up to three launches are tried in
                    // turn, each only after the previous one threw. The first attempt always uses
                    // n, even when only o passed.
                    if (helper.a(context, helper.n) || helper.a(context, helper.o)) {
                        try {
                            helper.a(context, helper.n, helper.p);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                            try {
                                helper.a(context, helper.o, helper.q);
                            } catch (Exception exc2) {
                                exc2.printStackTrace();
                                try {
                                    helper.a(context, helper.n, helper.r);
                                } catch (Exception exc3) {
                                    exc3.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.s)) {
                    // Same three-step fallback chain as the branch above, using t, u, v, w and x.
                    if (helper.a(context, helper.t) || helper.a(context, helper.u)) {
                        try {
                            helper.a(context, helper.t, helper.v);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                            try {
                                helper.a(context, helper.u, helper.w);
                            } catch (Exception exc2) {
                                exc2.printStackTrace();
                                try {
                                    helper.a(context, helper.t, helper.x);
                                } catch (Exception exc3) {
                                    exc3.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(lowerBrand, helper.y)) {
                    if (helper.a(context, helper.z)) {
                        try {
                            helper.a(context, helper.z, helper.A);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
                break;
            }
            case 8: {
                // Keep-alive toggle driven by the fragment's tap counter. On tap one it stores 1
                // and shows the enabled text; on tap two it stores 2, shows the disabled text and
                // resets the counter to 0. The counter starts at 0 for each new fragment and is
                // not read from preferences. So with 2 stored, the first tap enables; with 1
                // stored, the first tap writes 1 again and only the second tap disables.
                OptionsFragment fragment = (OptionsFragment) this.target;
                int clicks = fragment.getKeepAliveClicks();
                fragment.setKeepAliveClicks(clicks + 1);
                final String tag = "count:";
                StringBuilder message = new StringBuilder();
                clicks = ((OptionsFragment) this.target).getKeepAliveClicks();
                message.append(String.valueOf(clicks));
                // Logs the count after the increment, so the first tap logs "1".
                Log.d(tag, message.toString());
                if (((OptionsFragment) this.target).getKeepAliveClicks() == 1) {
                    fragment = (OptionsFragment) this.target;
                    SharedPreferences prefs = fragment.settings;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "editor");
                        editor.putInt(((OptionsFragment) this.target).a(R.string.prefs_settings_keep), 1);
                        editor.apply();
                        Toast.makeText(((OptionsFragment) this.target).n(), "Always screen On is enable..", Toast.LENGTH_SHORT).show();
                        ((TextView)((OptionsFragment) this.target).findCachedViewById(ResourceIds.options_always_apps)).setText("Always keep alive is enabled");
                    } else {
                        // settings is assigned when the view is created, so reaching here with it
                        // null throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                } else {
                    if (((OptionsFragment) this.target).getKeepAliveClicks() == 2) {
                        fragment = (OptionsFragment) this.target;
                        SharedPreferences prefs = fragment.settings;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            Intrinsics.checkNotNullExpressionValue(editor, "editor");
                            editor.putInt(((OptionsFragment) this.target).a(R.string.prefs_settings_keep), 2);
                            editor.apply();
                            Toast.makeText(((OptionsFragment) this.target).n(), "Always screen On is disable..", Toast.LENGTH_SHORT).show();
                            ((TextView)((OptionsFragment) this.target).findCachedViewById(ResourceIds.options_always_apps)).setText("Always keep alive is disabled");
                            ((OptionsFragment) this.target).setKeepAliveClicks(0);
                            // Returns instead of breaking, with the counter already back at 0 so
                            // the next tap enables again.
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                }
                break;
            }
            default:
                // Reached only for ids outside 0 to 8, and throws NullPointerException.
                throw null;
        }
    }
}
