/*
 * Finds where findString occurs in text within a bounded index range, scanning forward or backward
 * and optionally ignoring case. The bounds are first turned into an inclusive index progression.
 * When both arguments are Strings, each position is tested with String.regionMatches; otherwise
 * characters are compared one by one. Both paths return the first matching index in scan order, or
 * -1.
 */
package app.text;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public class StringSearch extends TextExtensions {

    public static int indexOf(
            CharSequence text,
            CharSequence findString,
            int startIndex,
            int endIndex,
            boolean ignoreCase,
            boolean isReverse,
            int flags
    ) {
        int first, last, step;
        // Flag bit 16 forces a forward scan even when isReverse is set. Forward clamps start to at
        // least 0 and end to at most the length, so text length 5 with start -2 and end 9 scans
        // 0..5. Reverse starts at min(startIndex, length-1) and counts down to max(endIndex, 0).
        IntProgression range = ((flags & 16) != 0 || !isReverse) ?
                new IntRange(RangesKt.coerceAtLeast(startIndex, 0), RangesKt.coerceAtMost(endIndex, text.length()))
                : IntProgression.Companion.fromClosedRange(RangesKt.coerceAtMost(startIndex, text.length() - 1), RangesKt.coerceAtLeast(endIndex, 0), -1);

        if ((text instanceof String) && findString instanceof String) {
            first = range.getFirst();
            last = range.getLast();
            step = range.getStep();
            // An empty progression, such as a forward one with first greater than last, skips the
            // loop and falls through to -1.
            if ((step >= 0 ? first <= last : first >= last)) {
                while (!(ignoreCase
                        ? ((String) findString).regionMatches(ignoreCase, 0, (String) text, first, findString.length())
                        : ((String) findString).regionMatches(0, (String) text, first, findString.length()))) {
                    // The last index is tested before stopping, so both ends of the range are
                    // inclusive.
                    if (first == last) return -1;
                    first += step;
                }
                return first;
            }
        } else {
            first = range.getFirst();
            last = range.getLast();
            step = range.getStep();
            if ((step >= 0 ? first <= last : first >= last)) {
                while (true) {
                    int length = findString.length();
                    // Compare findString char by char with text starting at first.
                    boolean matches = false;
                    // A position only matches if the whole findString fits in text from there:
                    // text length 5 and pattern length 3 allow first up to 2. Positions outside
                    // this just fail, and scanning goes on.
                    if (first >= 0 && findString.length() - length >= 0 && first <= text.length() - length) {
                        matches = true;
                        for (int i = 0; i < length; i++) {
                            char expected = findString.charAt(i);
                            char actual = text.charAt(first + i);
                            // With ignoreCase, two characters also match if their upper-case forms
                            // are equal or their lower-case forms are equal; both mappings are
                            // checked.
                            if (!(expected == actual || ignoreCase
                                    && (Character.toUpperCase(expected) == Character.toUpperCase(actual)
                                    || Character.toLowerCase(expected) == Character.toLowerCase(actual)))) {
                                matches = false;
                                break;
                            }
                        }
                    }
                    if (matches) return first;
                    if (first == last) return -1;
                    first += step;
                }
            }
        }
        return -1;
    }
}
