/*
 * Forwards device-admin enable and disable callbacks after the superclass handling, by building an
 * Intent with a matching action string and passing it to the object returned by a.a(context).
 */
package talsara.in.amoledlauncher;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import d.p.a.a;

public class AdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        a broadcaster = a.a(context);
        Intent enabledIntent = new Intent("device_admin_action_enabled");
        broadcaster.a(enabledIntent);
    }
    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);
        a broadcaster = a.a(context);
        Intent disabledIntent = new Intent("device_admin_action_disabled");
        broadcaster.a(disabledIntent);
    }

}
