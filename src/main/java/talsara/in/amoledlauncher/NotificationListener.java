/*
 * Turns posted notifications into NotificationInfo entries in the shared
 * ListenerRegistry.listeners map, keyed by package name, and announces them by broadcast. The
 * title and text come first from the notification extras, then from TextViews found by resource
 * name in the inflated content view; for text, the ticker is the last source.
 * onNotificationRemoved drops the entry for that package, so the map holds the latest notification
 * per app.
 */
package talsara.in.amoledlauncher;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.icons.ListenerRegistry;
import app.launcher.core.NotificationHandler;

@SuppressLint("NewApi")
public class NotificationListener extends NotificationListenerService implements NotificationHandler {


    @Override
    public void onCreate() {
        super.onCreate();
        getSharedPreferences("talsaraPrefNameqa", MODE_PRIVATE);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Tries the extras in the order big title, title, subtext, then texts in the content view
     * whose id names contain "title" or "artistalbum". An empty string means nothing was found.
     */
    public final String getNotificationTitle(StatusBarNotification sbn) {
        Object extra = findExtra(sbn, new String[]{"android.title.big", "android.title", "android.subText"});
        if (extra != null) return extra.toString();
        String remoteText = findRemoteText(sbn, "title", "artistalbum");
        if (remoteText != null) return remoteText;
        return "";
    }

    public final String getNotificationText(StatusBarNotification sbn) {
        // From Lollipop on, "android.bigText" is tried before "android.text" and
        // "android.textLines" is also tried; older versions start at "android.text".
        Object extra = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ?
                findExtra(sbn, "android.bigText", "android.text", "android.summaryText", "android.infoText", "android.textLines") :
                findExtra(sbn, "android.text", "android.summaryText", "android.infoText");
        if (extra != null) return extra.toString();
        String remoteText = findRemoteText(sbn, "content", "trackname");
        if (remoteText != null) return remoteText;
        if (sbn.getNotification().tickerText != null)
            return sbn.getNotification().tickerText.toString();
        return "";
    }

    /**
     * Returns the first non-null value for the names in the order given, or null when none is
     * present or no names are passed; the value may be any type the extras hold.
     */
    public final Object findExtra(StatusBarNotification sbn, String... names) {
        for (String name : names) {
            Object extra = sbn.getNotification().extras.get(name);
            if (extra == null)
                extra = sbn.getNotification().extras.getString(name);
            if (extra != null)
                return extra;
        }
        return null;
    }

    // inflates the notification's own layout to read texts from its views
    public final String findRemoteText(StatusBarNotification sbn, String... keys) {
        try {
            RemoteViews remoteViews = sbn.getNotification().contentView;
            // The posting app's package context is needed so the layout id resolves against that
            // app's resources; a missing package or any inflation error is caught and gives null.
            Context pkgContext = createPackageContext(sbn.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            if (remoteViews != null) {
                ViewGroup localView = (ViewGroup) LayoutInflater.from(pkgContext).inflate(remoteViews.getLayoutId(), null);
                remoteViews.reapply(getApplicationContext(), localView);
                return findTextInView(pkgContext, localView, keys);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Searches depth first in child order and returns the first non-empty TextView text whose
     * resource name contains any key, for example a view named "pkg:id/notification_title" with
     * the key "title". A view whose id has no resource name throws inside the try, is skipped, and
     * the search continues with its siblings.
     */
    public final String findTextInView(Context pkgContext, ViewGroup localView, String... keys) {
        for (int i = 0; i < localView.getChildCount(); i++) {
            View view = localView.getChildAt(i);
            try {
                String entryName = null;
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    CharSequence contentText = textView.getText();
                    entryName = pkgContext.getResources().getResourceName(view.getId());
                    for (String key : keys) {
                        if (entryName.contains(key)) {
                            if (contentText != null && contentText.length() > 0)
                                return contentText.toString();
                        }
                    }
                } else if (view instanceof ViewGroup) {
                    String text = findTextInView(pkgContext, (ViewGroup) view, keys);
                    if (text != null)
                        return text;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // Ongoing notifications are skipped. PRIORITY_LOW is the second lowest level, so only
        // PRIORITY_MIN notifications fall below it.
        if (!sbn.isClearable()) return;
        if (notification.priority < Notification.PRIORITY_LOW) return;
        String title, content;
        title = getNotificationTitle(sbn);
        // Only the literal text "null" is replaced; an empty title stays empty.
        if (title.equals("null")) title = "Sent from: " + sbn.getPackageName();
        content = getNotificationText(sbn);
        if (content.equals("null") || content.isEmpty()) content = getNotificationText(sbn);
        if (content.equals("null") || content.isEmpty()) content = getNotificationText(sbn);

        Drawable drawable = null;
        // From Marshmallow on, the icon comes from getSmallIcon(); before that, the legacy icon
        // resource id is used. Any failure in either branch leaves drawable null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                drawable = sbn.getNotification().getSmallIcon().loadDrawable(this);
            } catch (Exception ignored) {

            }
        } else {
            try {
                drawable = d.h.e.a.c(getApplicationContext(),
                        sbn.getNotification().icon);
            } catch (Exception ignored) {
            }
        }

        // A package that cannot be found gives a null application info, and the stored app name is
        // then null.
        ApplicationInfo applicationInfo;
        PackageManager pm = getPackageManager();
        try {
            applicationInfo = pm.getApplicationInfo(sbn.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            applicationInfo = null;
        }

        // The entry that findSelectedKey returns is marked inactive before the new entry, which is
        // created active, is stored.
        if (ListenerRegistry.findSelectedKey() != null) {
            ListenerRegistry.listeners.get(ListenerRegistry.findSelectedKey()).active = false;
        }

        NotificationInfo notif = new NotificationInfo(title, content, drawable, (applicationInfo != null ? pm.getApplicationLabel(applicationInfo) : null), sbn.getNotification().contentIntent, true);
        // Keyed by package, so a newer notification from the same app overwrites the older entry.
        ListenerRegistry.listeners.put(sbn.getPackageName(), notif);

        // Title and content go out as two separate broadcasts of the same action, limited to this
        // app's package, and each carries only one of the two extras.
        Intent titleBroadcast = new Intent("talsara.in.amoledlauncher.NOTIFICATION").setPackage(getPackageName()).putExtra("titles", title);
        Intent contentBroadcast = new Intent("talsara.in.amoledlauncher.NOTIFICATION").setPackage(getPackageName()).putExtra("contents", content);

        sendBroadcast(titleBroadcast);
        sendBroadcast(contentBroadcast);

        Intent intent = new Intent("new_notification");
        sendBroadcast(intent);
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removes the package's entry even if other notifications from that package are still
        // showing, since entries are keyed by package only.
        ListenerRegistry.listeners.remove(sbn.getPackageName());


    }

    public static class NotificationInfo {
        public Drawable icon;
        public String title, text, appName;
        public PendingIntent contentIntent;
        public boolean active;

        public NotificationInfo(String title, String text, Drawable icon, CharSequence appName, PendingIntent contentIntent, boolean notificationActive) {
            this.icon = icon;
            this.title = title;
            this.text = text;
            // A styled label keeps only its text. A null label stays null.
            this.appName = appName != null ? appName.toString() : null;
            // The literal text "null" in either the text or the title is stored as an empty
            // string.
            if(this.text.equals("null")){
                this.text = "";
            }
            if(this.title.equals("null")){
                this.title = "";
            }
            this.contentIntent = contentIntent;
            active = notificationActive;
        }


        /**
         * The filter is set on the stored icon itself, so it stays grey afterwards. A null icon is
         * returned as null.
         */
        public Drawable getGrayIcon() {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            if (icon != null) icon.setColorFilter(filter);
            return icon;


        }
    }
}
