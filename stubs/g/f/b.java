package g.f;

import kotlin.ranges.IntProgression;

/**
 * Stand-in for the Kotlin runtime's IntProgression (minified g.f.b), handed on to kotlin-stdlib:
 * b is the first element, c the last one reached, a() the step.
 */
public class b {

    public static final Companion e = new Companion();

    public final int b;
    public final int c;
    private final int step;

    public b(int first, int last, int step) {
        IntProgression progression = IntProgression.Companion.fromClosedRange(first, last, step);
        this.b = progression.getFirst();
        this.c = progression.getLast();
        this.step = progression.getStep();
    }

    public final int a() {
        return step;
    }

    public static final class Companion {
        public final b a(int from, int to, int step) {
            return new b(from, to, step);
        }
    }
}
