/*
 * Checks BaseText.indexOf on fixed strings and ranges, covering forward and reverse scans, case
 * folding, a flags value of 16 and ranges that hold no match.
 */
package app.text;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StringSearchTest {

    /** Searches as the app does, through BaseText: a String, then a StringBuilder (the char-by-char path). */
    static void assertFound(int expected, String text, String find, int startIndex, int endIndex,
            boolean ignoreCase, boolean isReverse, int flags) {
        assertEquals(expected, BaseText.indexOf(text, find, startIndex, endIndex, ignoreCase, isReverse, flags));
        assertEquals(expected, BaseText.indexOf(new StringBuilder(text), find, startIndex, endIndex, ignoreCase,
                isReverse, flags));
    }

    @Test
    public void reverseScanGivesLastMatchUnlessFlag16ForcesForward() {
        assertFound(0, "abcabc", "abc", 0, 6, false, false, 0);
        // Start 1 skips the match at 0, so the next one, at 3, is found.
        assertFound(3, "abcabc", "abc", 1, 6, false, false, 0);
        // Reversing from 6 down to 0 reaches the later match first, giving 3.
        assertFound(3, "abcabc", "abc", 6, 0, false, true, 0);
        // A reverse scan from 2 cannot include the match at 3, so 0 is found.
        assertFound(0, "abcabc", "abc", 2, 0, false, true, 0);
        // A reverse scan over 0 to 6 with flags 16 gives the first match, 0.
        assertFound(0, "abcabc", "abc", 0, 6, false, true, 16);
    }

    @Test
    public void caseCountsUnlessIgnored() {
        assertFound(1, "xABc", "abc", 0, 4, true, false, 0);
        assertFound(-1, "xABc", "abc", 0, 4, false, false, 0);
    }

    @Test
    public void noMatchAndEmptyRangeGiveMinusOne() {
        assertFound(-1, "xxab", "abc", 0, 4, false, false, 0);
        // On a forward scan, start 4 past end 2 gives -1.
        assertFound(-1, "abcabc", "b", 4, 2, false, false, 0);
        // A reverse scan with start 0 below end 2 gives -1, even though "a" sits at 0.
        assertFound(-1, "abcabc", "a", 0, 2, false, true, 0);
    }
}
