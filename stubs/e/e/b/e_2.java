package e.e.b;

import talsara.in.amoledlauncher.R;

/**
 * Stand-in for the about-screen library's drawables (minified e.e.b.e, its R.drawable); the
 * placeholder images live in the app's res/drawable.
 */
public final class e_2 {
    public static final int google_play_store = R.drawable.google_play_store;
    public static final int facebook = R.drawable.facebook;
    public static final int twitter = R.drawable.twitter;
    public static final int instagram = R.drawable.instagram;
    public static final int email = R.drawable.email;
    public static final int website = R.drawable.website;
    public static final int star = R.drawable.star;
    public static final int share = R.drawable.share;
    public static final int update = R.drawable.update;
    public static final int feedback = R.drawable.feedback;
    public static final int privacy = R.drawable.privacy;
}
