package d.w;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Stand-in for a minified helper class (d.w.w) that the app calls for range bounds, drawables and
 * string comparison; the Kotlin parts are handed on to kotlin-stdlib.
 */
public final class w {

    public static int a(int value, int minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int b(int value, int maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }

    public static boolean a(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
