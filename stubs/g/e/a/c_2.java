package g.e.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin runtime's Intrinsics (minified g.e.a.c): null checks and equality,
 * handed on to kotlin-stdlib.
 */
public final class c_2 {

    /** A platform value that must not be null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** A non-null parameter was given null: always throws. */
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    /** A lateinit property was read before it was set: always throws. */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A !! on null: always throws. */
    public static void a() {
        Intrinsics.checkNotNull(null);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
