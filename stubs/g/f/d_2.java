package g.f;

/**
 * Stand-in for the Kotlin runtime's IntRange (minified g.f.d): first to last, step 1.
 */
public final class d_2 extends b {

    public d_2(int first, int last) {
        super(first, last, 1);
    }
}
