/*
 * Maps each string constant to the app's own R.string id of the same name, so these values are the
 * app's resource ids.
 */
package e.e.b;

import talsara.in.amoledlauncher.R;

/**
 * Stand-in for the about-screen library's strings (minified e.e.b.f, its R.string); the texts live
 * in the app's res/values/strings.xml.
 */
public final class f_2 {
    public static final int google_play_store = R.string.google_play_store;
    public static final int facebook = R.string.facebook;
    public static final int twitter = R.string.twitter;
    public static final int instagram = R.string.instagram;
    public static final int email = R.string.email;
    public static final int website = R.string.website;
    public static final int rate_five_stars = R.string.rate_five_stars;
    public static final int more_apps = R.string.more_apps;
    public static final int share_app = R.string.share_app;
    public static final int update_app = R.string.update_app;
    public static final int feedback_app = R.string.feedback_app;
    public static final int privacy = R.string.privacy;
    public static final int version = R.string.version;
    public static final int error = R.string.error;
    public static final int uri_play_store_apps_list = R.string.uri_play_store_apps_list;
    public static final int uri_play_store_apps_list_website = R.string.uri_play_store_apps_list_website;
    public static final int uri_play_store_app_website = R.string.uri_play_store_app_website;
}
