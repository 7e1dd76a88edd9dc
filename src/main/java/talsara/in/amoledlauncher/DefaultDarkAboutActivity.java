/*
 * Shows an about screen in a dark theme. onCreate fills the object held in aboutBuilder with the
 * app icon, name, author details and a row layout, then adds contact and action items, each paired
 * with an Intent. A view built from the same context is given this configured object and attached
 * to the R.id.about frame. The home menu item is routed to onBackPressed.
 */
package talsara.in.amoledlauncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import d.a.k.l;

import e.e.b.e_2;
import e.e.b.f_2;
import e.e.b.h.a$a;

public class DefaultDarkAboutActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // picks up the dark style.
        setTheme(R.style.AppDarkTheme);
        setContentView(R.layout.about_activity);

        FrameLayout aboutDefaultDarkFrameLayout = findViewById(R.id.about);

        e.e.b.g.a aboutBuilder = new e.e.b.g.a(this);
        aboutBuilder.j = aboutBuilder.a.getDrawable(R.mipmap.ic_launcher); // App icon.
        aboutBuilder.f = aboutBuilder.a.getString(R.string.app_name); // App name.
        aboutBuilder.h = aboutBuilder.a.getDrawable(R.mipmap.ic_launcher); // Cover header.
        aboutBuilder.i = aboutBuilder.a.getDrawable(R.mipmap.ic_launcher); // Cover image.
        aboutBuilder.u = true; // Show app version or not.
        aboutBuilder.t = 13; // Icon size.
        aboutBuilder.c = "Example Studio"; // Your name.
        aboutBuilder.d_4 = "Mobile Developer"; // Your title.
        aboutBuilder.v = 3; // Number of contacts in a row.
        aboutBuilder.b(e_2.google_play_store, f_2.google_play_store, aboutBuilder.b.c("DEVELOPER_ID_PLACEHOLDER"));
        // Add Google play store.
        aboutBuilder.b(e_2.facebook, f_2.facebook, aboutBuilder.b.b("examplestudio"));
        // Add Facebook.
        aboutBuilder.b(e_2.twitter, f_2.twitter, aboutBuilder.b.f("examplestudio"));
        // Add Twitter.
        aboutBuilder.b(e_2.instagram, f_2.instagram, aboutBuilder.b.d("examplestudio"));
        // Add Instagram.
        aboutBuilder.b(e_2.email, f_2.email, aboutBuilder.b.a("contact@studio.example",
                null,
                null));
        // Add mail.
        aboutBuilder.a(e_2.website,
                f_2.website,
                new a$a(aboutBuilder.b, aboutBuilder.b.a(
                        Uri.parse("http://studio.example/appdetails/")
                )));
        // Add Website.
        aboutBuilder.a(e_2.star, f_2.rate_five_stars, aboutBuilder.b.e(
                "com.example.alwaysonamoled")); // Rate Five Stars.
        e.e.b.h.a intentHelper = aboutBuilder.b;
        // If no installed activity can handle the first intent (resolveActivity returns null), the
        // website variant built from f_2.uri_play_store_apps_list_website is used instead.
        Intent moreAppsIntent = intentHelper.a(f_2.uri_play_store_apps_list, "Example Studio");
        aboutBuilder.a(e_2.google_play_store,
                f_2.more_apps,
                moreAppsIntent.resolveActivity(intentHelper.a.getPackageManager()) == null
                        ? intentHelper.a(f_2.uri_play_store_apps_list_website, "Example Studio")
                        : moreAppsIntent);
        // More Apps.
        try {
            // Formats the versionName of the package named by aboutBuilder.a() into f_2.version.
            // If that lookup throws NameNotFoundException, the f_2.error string is shown instead,
            // so the screen still builds.
            aboutBuilder.a(aboutBuilder.a.getString(f_2.version, aboutBuilder.a.getPackageManager()
                    .getPackageInfo(aboutBuilder.a(), 0).versionName)); // Version.
        } catch (PackageManager.NameNotFoundException e) {
            aboutBuilder.a(aboutBuilder.a.getString(f_2.error));
        }
        // The share text combines the app name with f_2.uri_play_store_app_website formatted with
        // this app's own package name.
        aboutBuilder.a(e_2.share, f_2.share_app,
                aboutBuilder.b.a(aboutBuilder.a.getString(R.string.app_name),
                        aboutBuilder.a.getString(f_2.uri_play_store_app_website,
                                aboutBuilder.a.getPackageName()))); // Share App.
        aboutBuilder.a(e_2.update,
                f_2.update_app,
                aboutBuilder.b.e(aboutBuilder.a()));
        // Update App.
        aboutBuilder.w_2 = 2;
        aboutBuilder.a(e_2.feedback, f_2.feedback_app, aboutBuilder.b.a("contact@studio.example",
                null,
                null));
        aboutBuilder.a(e_2.privacy,
                f_2.privacy,
                aboutBuilder.b.a("http://studio.example/PrivacyPolicy/"));
        // Privacy policy.
        aboutBuilder.x = true; // Feedback.
        aboutBuilder.y = true; // Privacy policy.

        // The view is created only after every field and item above has been set, then given the
        // builder and added to the frame.
        e.e.b.i.b view = new e.e.b.i.b(aboutBuilder.a);
        view.a(aboutBuilder);
        aboutDefaultDarkFrameLayout.addView(view);

        // k() can return null, so c(true) is only called when a value is present.
        if (k() != null) {
            k().c(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item, the action bar's up button, goes through onBackPressed and returns true
        // to consume the event. Every other item is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
