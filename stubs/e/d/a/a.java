/*
 * Holds fixed vendor package and activity names for each brand, reports whether a package is
 * installed (false only on NameNotFoundException), and starts a named activity in a new task.
 * Companion builds one shared instance on first request, under a lock.
 */
package e.d.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for an auto-start permission helper library (minified e.d.a.a): for each phone brand,
 * the vendor's settings package(s) and the activity that lists apps allowed to start on boot.
 */
public final class a {

    public static final Companion B = new Companion();

    public final String a = "xiaomi";
    public final String b = "com.miui.securitycenter";
    public final String c = "com.miui.permcenter.autostart.AutoStartManagementActivity";
    public final String d = "letv";
    public final String e = "com.letv.android.letvsafe";
    public final String f = "com.letv.android.letvsafe.AutobootManageActivity";
    public final String g_4 = "asus";
    public final String h = "com.asus.mobilemanager";
    public final String i = "com.asus.mobilemanager.entry.FunctionActivity";
    public final String j = "honor";
    public final String k = "com.huawei.systemmanager";
    public final String l = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    public final String m = "oppo";
    public final String n = "com.coloros.safecenter";
    public final String o = "com.oppo.safe";
    public final String p = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
    public final String q = "com.oppo.safe.permission.startup.StartupAppListActivity";
    public final String r = "com.coloros.safecenter.startupapp.StartupAppListActivity";
    public final String s = "vivo";
    public final String t = "com.iqoo.secure";
    public final String u = "com.vivo.permissionmanager";
    public final String v = "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity";
    public final String w = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
    public final String x = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager";
    public final String y = "nokia";
    public final String z = "com.evenwell.powersaving.g3";
    public final String A = "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity";

    /** Whether the package is installed. */
    public boolean a(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Starts the activity; throws when it can't be started. */
    public void a(Context context, String packageName, String activityName) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, activityName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static final class Companion {
        private a instance;

        public synchronized a a() {
            if (instance == null) {
                instance = new a();
            }
            return instance;
        }
    }
}
