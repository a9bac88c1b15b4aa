/*
 * Static pass-throughs to Kotlin's collection helpers, so Java callers can get array copies, the
 * first element or null, array membership, the shared empty list and a prefix of an iterable.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers (CollectionsKt / ArraysKt) under the name their callers use. */
public class ListUtils {

    public static <T> ArrayList<T> toArrayList(T[] elements) {
        // Copies into a new ArrayList, so later writes to the array don't show in the result.
        return ArraysKt.toCollection(elements, new ArrayList<T>());
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }

    public static <T> List<T> empty() {
        return CollectionsKt.emptyList();
    }

    /**
     * Kotlin's take throws IllegalArgumentException for a negative count, and a count larger than
     * the size returns every item.
     */
    public static <T> List<T> take(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }
}
