package d.h.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's ContextCompat (minified d.h.e.a).
 */
public final class a {

    public static Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
