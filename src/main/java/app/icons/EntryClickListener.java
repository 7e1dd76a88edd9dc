/*
 * Handles a click on a view tied to one map entry. The entry's value is cast to NotificationInfo,
 * and the click passes it to the wrapper's message box only when its contentIntent is non-null.
 */
package app.icons;

import android.view.View;

import talsara.in.amoledlauncher.IconsWrapper;
import talsara.in.amoledlauncher.NotificationListener;

import java.util.Map;

public class EntryClickListener implements  View.OnClickListener{
    public final Map.Entry entry;
    public final IconsWrapper wrapper;
    public EntryClickListener(final IconsWrapper parent, Map.Entry entry){
        this.wrapper = parent;
        this.entry = entry;
    }
    @Override
    public void onClick(View v) {
        // A null value throws NullPointerException here, and a value of another type throws
        // ClassCastException.
        if (((NotificationListener.NotificationInfo) entry.getValue()).contentIntent != null) {
            wrapper.messageBox.showNotification(((NotificationListener.NotificationInfo) entry.getValue()));
        }
    }
}
