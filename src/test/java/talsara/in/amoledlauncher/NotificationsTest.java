/*
 * Feeds StatusBarNotifications straight into a NotificationListener service and checks the
 * per-package entries it keeps in ListenerRegistry. It also checks the three broadcasts sent per
 * post, the filtering and text sources, and how the home screen's icon row and message box react.
 * Two fake packages labelled Chat and Mail are installed before each test so app names resolve.
 * The static registry is cleared first because its state outlives a test. A final test checks the
 * broadcasts AdminReceiver sends.
 */
package talsara.in.amoledlauncher;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.icons.ListenerRegistry;
import app.icons.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static talsara.in.amoledlauncher.LauncherTest.idle;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    Application app;
    NotificationListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The registry map is static, so entries from an earlier test would otherwise still be
        // present.
        ListenerRegistry.listeners.clear();
        // Notifications reach this service only through the direct calls below.
        listener = Robolectric.setupService(NotificationListener.class);
        for (String pkg : new String[] {"com.example.chat", "com.example.mail"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // These labels are what the box later shows as the app name.
            info.applicationInfo.nonLocalizedLabel = pkg.endsWith("chat") ? "Chat" : "Mail";
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    Notification.Builder builder(String title, String text) {
        // A small icon is set here; the test that leaves it out builds its notification by hand.
        return new Notification.Builder(app).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setContentText(text).setPriority(Notification.PRIORITY_DEFAULT);
    }

    StatusBarNotification sbn(String pkg, Notification notification) {
        // Always id 1, no tag, uid and pid 0, and post time 0; the package fills both the package
        // and the op package.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    PendingIntent open(String action) {
        // Both use request code 0, but the different actions make each PendingIntent distinct, so
        // the chat and mail intents do not collapse into one.
        return PendingIntent.getActivity(app, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void postedNotificationsShowAsIconsAndTheBoxSendsTheirIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so the home screen exists before notifications arrive.
        idle();
        listener.onNotificationPosted(sbn("com.example.chat", builder("Ann", "Lunch?").setContentIntent(open("chat.OPEN")).build()));
        listener.onNotificationPosted(sbn("com.example.mail", builder("Bob", "Invoice").setContentIntent(open("mail.OPEN")).build()));
        // Lets queued work run so the icon row reflects both posts.
        idle();
        IconsWrapper icons = activity.findViewById(ResourceIds.icons_wrapper);
        assertEquals(2, icons.getChildCount());
        // Icon order is not assumed: the icons are clicked in turn until the box shows Ann.
        for (int i = 0; i < 2; i++) {
            icons.getChildAt(i).performClick();
            if (((TextView) activity.findViewById(R.id.message_box_title)).getText().toString().equals("Ann")) {
                break;
            }
        }
        assertEquals("Lunch?", ((TextView) activity.findViewById(R.id.message_box_message)).getText().toString());
        assertEquals("Chat", ((TextView) activity.findViewById(R.id.message_app_name)).getText().toString());
        // A tap on the box sends the shown notification's content intent, which starts the chat
        // activity.
        activity.findViewById(R.id.message_box).performClick();
        assertEquals("chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void iconsClearTheBoxOnLongPressAndVanishWhenHeldWithoutIntent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        listener.onNotificationPosted(sbn("com.example.chat", builder("Ann", "Lunch?").setContentIntent(open("chat.OPEN")).build()));
        // The mail notification has no content intent.
        listener.onNotificationPosted(sbn("com.example.mail", builder("Bob", "Invoice").build()));
        idle();
        IconsWrapper icons = activity.findViewById(ResourceIds.icons_wrapper);
        View withIntent = null;
        View withoutIntent = null;
        MessageBox box = activity.findViewById(R.id.notifications_box);
        // Clearing the box first lets the title tell the icons apart: only the icon with a content
        // intent leaves a title after its click.
        for (int i = 0; i < 2; i++) {
            box.clearNotification();
            icons.getChildAt(i).performClick();
            boolean shown = ((TextView) activity.findViewById(R.id.message_box_title)).getText().length() > 0;
            if (shown) withIntent = icons.getChildAt(i); else withoutIntent = icons.getChildAt(i);
        }
        withIntent.performClick();
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.message_box_title)).getText().toString());
        long now = SystemClock.uptimeMillis();
        withoutIntent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A down event followed by 29 moves keeps both icons.
        for (int i = 0; i < 29; i++) {
            withoutIntent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0));
        }
        assertEquals(2, icons.getChildCount());
        // The thirtieth move removes the icon without an intent and leaves the box title empty.
        withoutIntent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertEquals(1, icons.getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.message_box_title)).getText().toString());
        withIntent.performClick();
        // A long press on the remaining icon removes it too and clears the message.
        assertTrue(withIntent.performLongClick());
        assertEquals(0, icons.getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.message_box_message)).getText().toString());
    }

    @Test
    public void listenerKeepsOneActiveEntryPerPackageAndBroadcastsIt() {
        listener.onNotificationPosted(sbn("com.example.chat", builder("Ann", "Lunch?").build()));
        listener.onNotificationPosted(sbn("com.example.mail", builder("Bob", "Invoice").build()));
        // A second mail post replaces that package's entry instead of adding another.
        listener.onNotificationPosted(sbn("com.example.mail", builder("Bob", "Paid").build()));
        assertEquals(2, ListenerRegistry.listeners.size());
        // Once mail posts, the earlier chat entry is no longer active, and findSelectedKey points
        // at mail.
        assertFalse(ListenerRegistry.listeners.get("com.example.chat").active);
        assertEquals("Paid", ListenerRegistry.listeners.get("com.example.mail").text);
        assertEquals("com.example.mail", ListenerRegistry.findSelectedKey());
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            sent.add(intent.getAction() + intent.getStringExtra("titles") + intent.getStringExtra("contents"));
        }
        // Three broadcasts per post: one with the title, one with the content, and a bare
        // "new_notification".
        assertEquals(3 * 3, sent.size());
        // The first two share one action and carry titles and contents in separate intents.
        assertEquals("talsara.in.amoledlauncher.NOTIFICATIONAnnnull", sent.get(0));
        assertEquals("talsara.in.amoledlauncher.NOTIFICATIONnullLunch?", sent.get(1));
        assertEquals("new_notificationnullnull", sent.get(2));
        // Removing a notification from the mail package drops that package's entry.
        listener.onNotificationRemoved(sbn("com.example.mail", builder("Bob", "Paid").build()));
        assertNull(ListenerRegistry.listeners.get("com.example.mail"));
    }

    @Test
    public void aNotificationWhoseIconFailsToLoadGetsNoIconButShowsInTheBox() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Built without a small icon.
        listener.onNotificationPosted(sbn("com.example.chat", new Notification.Builder(app).setContentTitle("Ann").setContentText("Lunch?").build()));
        idle();
        // No icon view appears, yet the entry exists and the box can show it directly.
        assertEquals(0, ((IconsWrapper) activity.findViewById(ResourceIds.icons_wrapper)).getChildCount());
        ((MessageBox) activity.findViewById(R.id.notifications_box)).showNotification(ListenerRegistry.listeners.get("com.example.chat"));
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.message_box_title)).getText().toString());
    }

    @Test
    public void aStyledAppLabelNamesTheAppAndATitleOfNullNamesTheSender() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.news";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = new SpannableString("News");
        shadowOf(app.getPackageManager()).installPackage(info);
        // The title is the literal string "null".
        listener.onNotificationPosted(sbn("com.example.news", builder("null", "Rain").build()));
        // A styled label is reduced to its plain text.
        assertEquals("News", ListenerRegistry.listeners.get("com.example.news").appName);
        // A title of "null" is replaced with the sender's package.
        assertEquals("Sent from: com.example.news", ListenerRegistry.listeners.get("com.example.news").title);
    }

    @Test
    public void listenerIgnoresOngoingAndLowPriority() {
        listener.onNotificationPosted(sbn("com.example.chat", builder("Call", "ongoing").setOngoing(true).build()));
        listener.onNotificationPosted(sbn("com.example.mail", builder("Min", "quiet").setPriority(Notification.PRIORITY_MIN).build()));
        // Ongoing and PRIORITY_MIN posts add no entries.
        assertTrue(ListenerRegistry.listeners.isEmpty());
        listener.onNotificationPosted(sbn("com.example.mail", builder("Low", "shown").setPriority(Notification.PRIORITY_LOW).build()));
        // PRIORITY_LOW still counts.
        assertEquals(1, ListenerRegistry.listeners.size());
    }

    @Test
    public void titleAndTextComeFromTheListedSourcesInOrder() {
        Notification big = builder("Title", "Text").build();
        big.extras.putString("android.title.big", "Big title");
        big.extras.putString("android.bigText", "Big text");
        // The big title and big text win over the plain title and text.
        assertEquals("Big title", listener.getNotificationTitle(sbn("com.example.chat", big)));
        assertEquals("Big text", listener.getNotificationText(sbn("com.example.chat", big)));
        Notification sub = new Notification.Builder(app).setSmallIcon(R.mipmap.ic_launcher)
                .setSubText("Sub").setTicker("Ticker").build();
        // With no title or text, the sub text serves as the title and the ticker as the text.
        assertEquals("Sub", listener.getNotificationTitle(sbn("com.example.chat", sub)));
        assertEquals("Ticker", listener.getNotificationText(sbn("com.example.chat", sub)));
        Notification empty = new Notification.Builder(app).setSmallIcon(R.mipmap.ic_launcher).build();
        // With none of these sources set, both come back as empty strings, not null.
        assertEquals("", listener.getNotificationTitle(sbn("com.example.chat", empty)));
        assertEquals("", listener.getNotificationText(sbn("com.example.chat", empty)));
    }

    @Test
    public void adminReceiverAnnouncesEnableAndDisableInsideTheApp() {
        AdminReceiver receiver = new AdminReceiver();
        receiver.onEnabled(app, new Intent());
        receiver.onDisabled(app, new Intent());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("device_admin_action_enabled", sent.get(0).getAction());
        assertEquals("device_admin_action_disabled", sent.get(1).getAction());
        // The disable broadcast is limited to this app's own package.
        assertEquals(app.getPackageName(), sent.get(1).getPackage());
    }
}
