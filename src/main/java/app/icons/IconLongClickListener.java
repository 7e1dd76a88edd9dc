package app.icons;

import android.view.View;
import android.widget.ImageView;

import talsara.in.amoledlauncher.IconsWrapper;

/**
 * offers functionality for dismissing an icon. Used for pressing and holding (long click).
 */
public class IconLongClickListener implements View.OnLongClickListener{
    public final ImageView icon;
    public final IconsWrapper wrapper;
    public IconLongClickListener(final IconsWrapper parent, ImageView iv){
        this.wrapper = parent;
        icon = iv;
    }
    @Override
    public boolean onLongClick(View v) {
        // The message box is cleared before the icon is removed, so the box cannot outlive the
        // icon. This removes the stored icon, not the clicked view v.
        wrapper.messageBox.clearNotification();//ensure messagebox will not remain.
        wrapper.removeView(this.icon);//remove the icon.
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
