package d.p.a;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's LocalBroadcastManager (minified d.p.a.a): broadcasts that
 * stay inside this app's package.
 */
public final class a {

    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context.getApplicationContext());
    }

    public boolean a(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        return true;
    }
}
