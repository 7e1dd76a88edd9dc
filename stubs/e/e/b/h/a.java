package e.e.b.h;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the about-screen library's intent maker (minified e.e.b.h.a): the intents behind
 * the about screen's links and actions.
 */
public final class a {
    public final Context a;

    public a(Context context) {
        this.a = context;
    }

    public Intent a(Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /** A web address. */
    public Intent a(String url) {
        return a(Uri.parse(url));
    }

    /** An address from a format string resource. */
    public Intent a(int format, String argument) {
        return a(a.getString(format, argument));
    }

    /** The store's developer page. */
    public Intent c(String developerId) {
        return a("market://dev?id=" + developerId);
    }

    /** The store's page of an app. */
    public Intent e(String packageName) {
        return a("market://details?id=" + packageName);
    }

    public Intent b(String facebookId) {
        return a("https://www.facebook.com/" + facebookId);
    }

    public Intent f(String twitterId) {
        return a("https://twitter.com/" + twitterId);
    }

    public Intent d(String instagramId) {
        return a("https://www.instagram.com/" + instagramId);
    }

    /** A mail to the address, with the subject and text when given. */
    public Intent a(String email, String subject, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (message != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
        }
        return intent;
    }

    /** Shares a text: the subject followed by the address. */
    public Intent a(String subject, String address) {
        return new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, subject + "\n" + address);
    }
}
