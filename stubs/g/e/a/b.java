package g.e.a;

/**
 * Stand-in for the Kotlin runtime's DefaultConstructorMarker (minified g.e.a.b): a parameter type
 * only, never instantiated.
 */
public final class b {
}
