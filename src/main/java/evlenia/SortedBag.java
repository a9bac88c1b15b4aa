/*
 * Declares a Multiset whose distinct-element view is a SortedSet.
 */
package evlenia;

import java.util.SortedSet;

@CompatibilityMarker
@CollectionApi
public interface SortedBag<E> extends Multiset<E> {
    SortedSet<E> elementSet();
}
