/*
 * Copies a collection's elements into an array, in the two forms of Java's Collection.toArray. One
 * returns a new Object array, or the shared empty array. The other fills a caller-supplied array
 * when it fits, or allocates one of the same component type. Both treat the reported size only as
 * a starting capacity: they grow the array when the iterator yields more elements and trim it when
 * it yields fewer.
 */
@file:JvmName("a")

package g.e.a

import java.util.Arrays

/**
 * This shared zero-length array is returned for every empty result, so no allocation is needed.
 */
@JvmField
val a: Array<Any?> = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {

    val size = collection.size

    if (size != 0) {

        val iterator = collection.iterator()

        // A collection that reports a nonzero size but whose iterator is empty still gets the
        // shared empty array.
        if (iterator.hasNext()) {

            var result = arrayOfNulls<Any>(size)

            var i = 0

            while (true) {

                result[i++] = iterator.next()

                if (i >= result.size) {

                    if (!iterator.hasNext()) {
                        return result
                    }

                    // More elements than the reported size: grow by about half
                    var newSize = (i * 3 + 1).ushr(1)
                    // For example, i = 10 gives (31 >>> 1) = 15. newSize can only fail to exceed i
                    // when i * 3 + 1 overflows. In that case the capacity is clamped to
                    // Integer.MAX_VALUE - 2, or OutOfMemoryError is thrown if i already reached
                    // that limit.
                    if (newSize <= i) {

                        if (i >= java.lang.Integer.MAX_VALUE - 2) {
                            throw java.lang.OutOfMemoryError()
                        }

                        newSize = java.lang.Integer.MAX_VALUE - 2
                    }

                    result = Arrays.copyOf(result, newSize)

                } else if (!iterator.hasNext()) {
                    // The iterator yielded fewer elements than reported, so the copy keeps only
                    // the first i slots.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }

    return a
}

fun a(collection: Collection<*>, a: Array<Any?>?): Array<Any?> {

    if (a == null) {
        throw java.lang.NullPointerException()
    }

    val size = collection.size

    if (size == 0) {

        // Even for an empty collection, slot 0 is nulled to mark the end, and the caller's own
        // array is returned.
        if (a.size > 0) {
            a[0] = null
        }

        return a
    }

    val iterator = collection.iterator()

    if (!iterator.hasNext()) {

        if (a.size > 0) {
            a[0] = null
        }

        return a
    }

    // Allocating through reflection keeps the runtime component type, so a String[] argument
    // yields a String[] result.
    var result = if (size <= a.size) {
        a
    } else {
        java.lang.reflect.Array.newInstance(
            a.javaClass.componentType,
            size
        ) as Array<Any?>
    }

    var i = 0

    while (true) {

        result[i++] = iterator.next()

        if (i >= result.size) {

            if (!iterator.hasNext()) {
                return result
            }

            // More elements than the reported size: grow by about half
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {

                if (i >= java.lang.Integer.MAX_VALUE - 2) {
                    throw java.lang.OutOfMemoryError()
                }

                newSize = java.lang.Integer.MAX_VALUE - 2
            }

            result = Arrays.copyOf(result, newSize)

        } else if (!iterator.hasNext()) {

            // Here i is less than a.size, so a null is written right after the last element. For
            // example, a 5-slot array given 3 elements gets a[3] = null, and a[4] is left
            // untouched.
            if (result === a) {
                a[i] = null
                return a
            }

            return Arrays.copyOf(result, i)
        }
    }
}
