/*
 * Fills a LinearLayout with grayscale icons, one per entry in ListenerRegistry.listeners that has
 * a non-null gray icon. Each icon gets a touch handler that grows it while pressed and restores it
 * on release, plus click and long-click listeners that receive this wrapper. messageBox must be
 * set through setMessageBox before an icon can grow past the threshold, because that path calls
 * messageBox.clearNotification().
 */
package talsara.in.amoledlauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.icons.EntryClickListener;
import app.icons.IconLongClickListener;
import app.icons.ListenerRegistry;

import java.util.Map;

public class IconsWrapper extends LinearLayout {

    /**
     * Null until setMessageBox is called. The touch handler dereferences it when an entry without
     * a contentIntent is stretched past 400.
     */
    public MessageBox messageBox;
    public Context context;

    public IconsWrapper(Context context) {
        super(context);
        this.context = context;
    }

    public IconsWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IconsWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void populateIcons(final int height) {
        // Resting width and height of each icon, restored on ACTION_UP or ACTION_CANCEL.
        final int sizeInDP = 96;
        // Clearing first makes repeated calls rebuild the row rather than append duplicate icons.
        this.removeAllViews();
        for (Map.Entry notification : ListenerRegistry.listeners.entrySet()) {
            final Drawable icon = ((NotificationListener.NotificationInfo) notification.getValue()).getGrayIcon();
            if (icon != null) {

                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns colours to gray. A separate filter is built and applied to
                // both the drawable and the ImageView.
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                icon.setColorFilter(filter);    // removes the color from icon

                final ImageView view = new ImageView(this.getContext());
                view.setImageDrawable(icon);

                matrix = new ColorMatrix();
                matrix.setSaturation(0);

                filter = new ColorMatrixColorFilter(matrix);
                view.setColorFilter(filter);

                // Each icon starts at 96 by 96 with layout weight 17, so equally weighted icons
                // share spare width evenly.
                final LayoutParams params = new LayoutParams(sizeInDP, sizeInDP, 17.0f);
                view.setPadding(12, 0, 12, 0);

                view.setLayoutParams(params);

                view.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getAction() == MotionEvent.ACTION_MOVE) {
                        // Each DOWN or MOVE event grows the icon by 10. Starting from 96, it takes
                        // 31 events to reach 406, which passes the 400 threshold.
                        params.width += 10;
                        params.height += 10;
                        v.setLayoutParams(params);
                        if (params.width > 400) {
                            // Past 400, an entry with no contentIntent is removed from the row and
                            // the message box is cleared. Entries with an intent just keep
                            // growing.
                            if (((NotificationListener.NotificationInfo) notification.getValue()).contentIntent == null) {
                                IconsWrapper.this.removeView(view);
                                messageBox.clearNotification();
                            }
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Release or cancel restores the resting 96 size, however far the icon had
                        // grown.
                        params.width = sizeInDP;
                        params.height = sizeInDP;
                        v.setLayoutParams(params);
                    }
                    // Returning false leaves the event unconsumed, so the click and long-click
                    // listeners set below still fire.
                    return false;
                });
                view.setOnClickListener(new EntryClickListener(this, notification));
                view.setOnLongClickListener(new IconLongClickListener(this, view));
                this.addView(view);
            }
        }
    }

    public void setMessageBox(MessageBox box) {
        this.messageBox = box;
    }
}
