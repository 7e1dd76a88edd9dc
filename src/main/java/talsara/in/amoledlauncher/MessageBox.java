/*
 * Shows one notification in a card inside this LinearLayout. addMessageBox inflates the
 * message_box_horizontal layout into it, and the other methods look up the card and its fields by
 * id. showNotification fills in the title, text and app name, remembers the notification for
 * getCurrentNotification, and greys the icon according to the "themechanged" value in the
 * "talsaraPrefNameqa" preferences. clearNotification blanks the fields, and setOnClickListener
 * forwards taps to the card.
 */
package talsara.in.amoledlauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class MessageBox extends LinearLayout {

    /**
     * Kept from the constructor and used for the layout inflater in addMessageBox.
     */
    public Context context;
    public SharedPreferences preferences;
    // the notification currently shown in the box
    public NotificationListener.NotificationInfo currentNotification;

    public MessageBox(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        preferences = getContext().getSharedPreferences("talsaraPrefNameqa", Context.MODE_PRIVATE);
    }

    public void addMessageBox(boolean showText){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout parameters declared on the inflated root are
        // ignored; addView then gives the child default parameters from this LinearLayout.
        View childLayout = inflater.inflate(R.layout.message_box_horizontal, null);
        addView(childLayout);
        preferences = getContext().getSharedPreferences("talsaraPrefNameqa", Context.MODE_PRIVATE);
        CardView homeScreenview = (CardView)findViewById(R.id.message_box);
    }

    // shows the given notification in the box
    public void showNotification(NotificationListener.NotificationInfo n){
        // A null notification, or one whose title is the literal "null", is ignored, and the box
        // keeps showing the previous one.
        if (n == null) return;
        if (n.title.equals("null")) return;
        this.currentNotification = n;
        // Stops any animation already running on the card before new content goes in.
        if (findViewById(R.id.message_box).getAnimation() != null){
            findViewById(R.id.message_box).clearAnimation();
        }
        Animation spin = new AlphaAnimation(1.0f, 0f);
        spin.setDuration(500);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(Animation.INFINITE);
        spin.setRepeatMode(Animation.REVERSE);


        ((TextView)(findViewById(R.id.message_box_title))).setText(n.title);
        ((TextView)(findViewById(R.id.message_box_message))).setText(n.text);
        preferences = getContext().getSharedPreferences("talsaraPrefNameqa", Context.MODE_PRIVATE);

        // A missing key reads as 1, so the icon is greyed by default. Values 1 and 2 both grey it,
        // and any other value leaves the icon view showing whatever it held before.
        if (preferences.getInt("themechanged", 1) == 1) {
            ImageView iconView = (ImageView) (findViewById(R.id.message_box_icon));
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            // The filter goes onto the drawable object itself, so every view showing n.icon also
            // turns grey. A null icon leaves the view empty.
            if (n.icon != null) n.icon.setColorFilter(filter);
            iconView.setImageDrawable(n.icon);
        }
        else if (preferences.getInt("themechanged", 1) == 2){
            ImageView iconView = (ImageView) (findViewById(R.id.message_box_icon));
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            if (n.icon != null) n.icon.setColorFilter(filter);
            iconView.setImageDrawable(n.icon);
        }
        ((TextView) (findViewById(R.id.message_app_name))).setText(n.appName);
    }

    /**
     * Does not reset currentNotification, so getCurrentNotification still returns the last shown
     * notification after the box is cleared.
     */
    public void clearNotification(){
        ((TextView)(findViewById(R.id.message_box).findViewById(R.id.message_box_title))).setText("");
        ((TextView)(findViewById(R.id.message_box).findViewById(R.id.message_box_message))).setText("");
        ((ImageView)(findViewById(R.id.message_box).findViewById(R.id.message_box_icon))).setImageBitmap(null);
        ((TextView)(findViewById(R.id.message_box).findViewById(R.id.message_app_name))).setText("");
    }

    public NotificationListener.NotificationInfo getCurrentNotification(){
        return currentNotification;
    }

    /**
     * Attaches the listener to the inner card instead of this layout, so taps must land on the
     * card, and the card has to exist before this is called.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l){
        findViewById(R.id.message_box).setOnClickListener(l);
    }
}
