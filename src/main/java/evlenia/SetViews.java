/*
 * Returns a Guava SortedMultiset's elementSet, typed as a Set or a SortedSet; it is a live view of
 * the distinct elements.
 */
package evlenia;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class SetViews<E> {
    public static Set toSet(SortedMultiset set) {
        return set.elementSet();
    }

    public static SortedSet toSortedSet(SortedMultiset set) {
        return set.elementSet();
    }
}
