/*
 * Asserts the arrays returned by the static a overloads for a two-element list, an empty list and
 * caller-supplied arrays that are too large or too small.
 */
package g.e.a;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class CollectionToArrayTest {

    final List<String> list = Arrays.asList("x", "y");

    @Test
    public void copiesIntoNewArrayAndEmptyGivesSharedArray() {
        assertArrayEquals(new Object[] {"x", "y"}, a.a(list));
        // Asserts that an empty list yields the very object held in static field a.
        assertSame(a.a, a.a(Collections.emptyList()));
    }

    @Test
    public void fillsCallersArrayWithEndMarkerOrMakesOneOfItsType() {
        String[] large = {"1", "2", "3", "4"};
        // The four-slot caller array is asserted to be reused: x and y fill slots 0 and 1, slot 2
        // becomes null, and slot 3 keeps "4".
        assertSame(large, a.a(list, large));
        assertArrayEquals(new String[] {"x", "y", null, "4"}, large);

        // A one-slot String array is too small, so the result is asserted to be a new String[]
        // holding both items.
        Object[] grown = a.a(list, new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[] {"x", "y"}, grown);
    }
}
