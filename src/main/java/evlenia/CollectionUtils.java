/*
 * Helpers that size hash-based collections for an expected element count, plus a duplicate check
 * and thin wrappers over Kotlin collection functions.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public final class CollectionUtils {

    public static final int MAX_CAPACITY = 1 << 30;

    public static <T> List<T> newArrayList(final int expectedSize) {
        // ArrayList takes the size as it is, because a list has no load factor.
        return new ArrayList<T>(expectedSize);
    }

    public static <T> HashSet<T> newHashSet(final int expectedSize) {
        return new HashSet<T>(hashCapacity(expectedSize));
    }

    /**
     * Examples: 2 gives 3, and 12 gives (int)(12 / 0.75 + 1) = 17. Sizes of 2^30 or more give
     * Integer.MAX_VALUE. A negative size such as -5 gives -4, which the HashMap and HashSet
     * constructors reject with IllegalArgumentException.
     */
    public static int hashCapacity(final int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < MAX_CAPACITY) {
            // keeps the table below the default load factor of 0.75
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static boolean hasDuplicates(final List<?> list) {
        if (list.size() < 2) {
            return false;
        }
        // Uses equals and hashCode, so any two equal elements make the set smaller than the list.
        return list.size() != new HashSet<>(list).size();
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(final int expectedSize) {
        return new LinkedHashMap<K, V>(hashCapacity(expectedSize));
    }

    public static <K, V> HashMap<K, V> newHashMap(final int expectedSize) {
        return new HashMap<K, V>(hashCapacity(expectedSize));
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

}
