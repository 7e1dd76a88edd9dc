/*
 * Builds a vertical layout: a centred header (icon, app name, developer name and title, and the
 * version when enabled), then rows of links and then of actions, each row holding at most the
 * builder's per-row count (minimum one), skipping feedback and privacy when their flags are off.
 */
package e.e.b.i;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import e.e.b.f_2;

import java.util.List;

/**
 * Stand-in for the about-screen library's view (minified e.e.b.i.b): shows what a builder holds,
 * the header, then one labelled control for each link and action, so many to a row.
 */
public final class b extends LinearLayout {

    public b(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void a(e.e.b.g.a builder) {
        LinearLayout header = new LinearLayout(getContext());
        header.setOrientation(VERTICAL);
        header.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(header);
        addImage(header, builder.j, 64);
        addText(header, builder.f, 22);
        addText(header, builder.c, 18);
        addText(header, builder.d_4, 14);
        if (builder.u) {
            addText(header, builder.version, 14);
        }
        addRows(builder.links, builder.v, builder);
        addRows(builder.actions, builder.w_2, builder);
    }

    private void addRows(List<e.e.b.g.a.Item> items, int perRow, e.e.b.g.a builder) {
        LinearLayout row = null;
        for (e.e.b.g.a.Item item : items) {
            if ((item.label == f_2.feedback_app && !builder.x) || (item.label == f_2.privacy && !builder.y)) {
                continue;
            }
            if (row == null || row.getChildCount() >= Math.max(perRow, 1)) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            TextView control = new TextView(getContext());
            control.setText(item.label);
            control.setGravity(Gravity.CENTER);
            control.setPadding(dp(8), dp(8), dp(8), dp(8));
            Drawable icon = getContext().getDrawable(item.icon);
            icon.setBounds(0, 0, dp(builder.t * 2), dp(builder.t * 2));
            control.setCompoundDrawables(null, icon, null, null);
            control.setOnClickListener(item.click);
            row.addView(control, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void addImage(LinearLayout parent, Drawable drawable, int size) {
        if (drawable != null) {
            ImageView image = new ImageView(getContext());
            image.setImageDrawable(drawable);
            parent.addView(image, new LayoutParams(dp(size), dp(size)));
        }
    }

    private void addText(LinearLayout parent, String text, int sizeSp) {
        if (text != null) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextSize(sizeSp);
            parent.addView(view);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
