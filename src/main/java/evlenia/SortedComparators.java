package evlenia;

import java.util.Comparator;
import java.util.SortedSet;

public final class SortedComparators {

  /**
   * Returns the comparator of the given sorted set, or the natural ordering if the set has no
   * comparator.
   */
  public static <E> Comparator<? super E> comparatorOrNatural(SortedSet<E> sortedSet) {
    Comparator<? super E> comparator = sortedSet.comparator();
    if (comparator == null) {
      // The unchecked cast is needed because a set without a comparator is assumed to hold
      // elements that are mutually comparable.
      @SuppressWarnings("unchecked")
      Comparator<? super E> naturalOrdering = (Comparator) Comparator.naturalOrder();
      return naturalOrdering;
    } else {
      return comparator;
    }
  }

  /**
   * Returns true if {@code elements} is sorted by a comparator equal to {@code comparator}.
   */
  public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> elements) {
    Checks.checkNotNull(comparator);
    Checks.checkNotNull(elements);
    Comparator<?> comparator2;
    if (elements instanceof SortedSet) {
      SortedSet<?> sortedSet = (SortedSet<?>) elements;
      comparator2 = comparatorOrNatural(sortedSet);
    } else if (elements instanceof SortedIterable) {
      SortedIterable<?> sortedElements = (SortedIterable<?>) elements;
      comparator2 = sortedElements.comparator();
    } else {
      // Plain iterables carry no ordering, so they never count as sorted by the given comparator.
      return false;
    }
    // This relies on the comparator's equals, so two comparators that give the same order but are
    // not equal still return false.
    return comparator.equals(comparator2);
  }
}
