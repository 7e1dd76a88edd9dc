/*
 * Home screen with the clock, the stored home apps, and the notification box with its icons. h0
 * refreshes the list, the clock, the icon row and the keep-screen-on flag. It also registers a
 * receiver for the minute tick and the app's "new_notification" broadcast, which i0 unregisters,
 * so the two calls must stay paired. A tap on an app launches its stored activity by explicit
 * component, and a tap on the box sends the shown notification's content intent.
 */
package talsara.in.amoledlauncher;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.home.model.HomeAppInfo;
import app.icons.ResourceIds;
import app.launcher.main.home.AppsViewModel;
import app.launcher.ui.ThemedFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: the clock, the notification box and icons, the home apps and the way to options.
 */
public final class HomeFragment extends ThemedFragment {

    public SharedPreferences settings;
    public AppsViewModel model;
    /**
     * Same order as the home list rows; a tap at position N launches apps.get(N).
     */
    public List<HomeAppInfo> apps = new ArrayList<>();
    public MessageBox messageBox;
    public IconsWrapper iconsWrapper;

    /** New notifications repopulate the icons; the minute tick updates the clock. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action can only be "new_notification", the filter's second action, so the
            // icons are redrawn at the wrapper's current height.
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                showTime();
            } else {
                iconsWrapper.populateIcons(iconsWrapper.getHeight());
            }
        }
    };

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        View root = E();
        settings = n().getSharedPreferences(a(R.string.prefs_settings), Context.MODE_PRIVATE);
        model = new AppsViewModel(n());
        root.findViewById(ResourceIds.home_fragment_options)
                .setOnClickListener(c.a.a.a.a.b(R.id.action_homeFragment_to_optionsFragment));
        ListView list = root.findViewById(ResourceIds.home_fragment_list);
        list.setOnItemClickListener((parent, view, position, id) -> {
            HomeAppInfo app = apps.get(position);
            // Uses the explicit package and class from the stored row, so a renamed app still
            // opens the same activity.
            a(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app.packageName, app.activityName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        messageBox = root.findViewById(R.id.notifications_box);
        messageBox.addMessageBox(true);
        messageBox.setOnClickListener(view -> {
            NotificationListener.NotificationInfo shown = messageBox.getCurrentNotification();
            // Nothing happens when no notification is shown or it has no content intent.
            if (shown != null && shown.contentIntent != null) {
                try {
                    shown.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled PendingIntent is only logged, and the tap does nothing.
                    e.printStackTrace();
                }
            }
        });
        iconsWrapper = root.findViewById(ResourceIds.icons_wrapper);
        iconsWrapper.setMessageBox(messageBox);
    }

    @Override
    public void h0() {
        super.h0();
        // Refreshed on every call, so changes made on the customise and options screens show up
        // here.
        showTime();
        showApps();
        iconsWrapper.populateIcons(iconsWrapper.getHeight());
        // Stored keep-alive value: 1 (the default) keeps the screen on, 2 lets it sleep.
        if (settings.getInt(a(R.string.prefs_settings_keep), 1) == 1) {
            g().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            g().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        IntentFilter filter = new IntentFilter("new_notification");
        filter.addAction(Intent.ACTION_TIME_TICK);
        // From API 33 the receiver is registered as not exported; the minute tick is a system
        // broadcast, and "new_notification" is sent by the app's own listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            n().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            n().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void i0() {
        super.i0();
        // Must follow a registration: unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        n().unregisterReceiver(receiver);
    }

    /** 24-hour time when the time-format setting is true (the default), else 12-hour time. */
    public void showTime() {
        boolean hours24 = settings.getBoolean(a(R.string.prefs_settings_key_time_format), true);
        // At 14:05, "HH:mm" gives "14:05" and "h:mm a" gives "2:05 PM", with the AM/PM marker
        // following the default locale.
        String pattern = hours24 ? "HH:mm" : "h:mm a";
        ((TextView) E().findViewById(ResourceIds.home_fragment_time))
                .setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date()));
    }

    public void showApps() {
        // Reread each time, so adds, renames and removals made on the customise screen appear.
        apps = model.getApps();
        List<String> names = new ArrayList<>();
        for (HomeAppInfo app : apps) {
            names.add(app.appName);
        }
        ((ListView) E().findViewById(ResourceIds.home_fragment_list))
                .setAdapter(new ArrayAdapter<>(n(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public ViewGroup getContainerView() {
        return E().findViewById(ResourceIds.home_fragment);
    }
}
