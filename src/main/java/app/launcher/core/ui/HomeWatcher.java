package app.launcher.core.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the home key closes the system dialogs. The owner registers receiver
 * with filter on context while it should hear home presses.
 */
public class HomeWatcher {

    public final Context context;
    public final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    public OnHomePressedListener listener;
    public HomeReceiver receiver;

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    public class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Recent apps and other reasons close the dialogs too; only the home key counts.
            if ("homekey".equals(intent.getStringExtra("reason")) && listener != null) {
                listener.onHomePressed();
            }
        }
    }
}
