/*
 * Collects items in list order, checking each for null with NULL_CONTRIBUTION_MESSAGE as add or
 * addAll runs, and turns them into an unmodifiable set.
 */
package evlenia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ContributionSetBuilder<T> {
  public static final String NULL_CONTRIBUTION_MESSAGE = "Set contributions cannot be null";

  public final List<T> items;

  /**
   * size is only the initial list capacity; more items may still be added.
   */
  public ContributionSetBuilder(int size) {
    this.items = new ArrayList<>(size);
  }

  public static <T> ContributionSetBuilder<T> create(int size) {
    return new ContributionSetBuilder<>(size);
  }

  public ContributionSetBuilder<T> add(T item) {
    items.add(Preconditions2.checkNotNull(item, NULL_CONTRIBUTION_MESSAGE));
    return this;
  }

  public ContributionSetBuilder<T> addAll(Collection<? extends T> collection) {
    // All elements are checked before any of them is added.
    for (T item : collection) {
      Preconditions2.checkNotNull(item, NULL_CONTRIBUTION_MESSAGE);
    }
    items.addAll(collection);
    return this;
  }

  public Set<T> build() {
    // The list may hold duplicates; with two or more items the HashSet merges them, so [a, a]
    // builds a one-element set.
    switch (items.size()) {
      case 0:
        return Collections.emptySet();
      case 1:
        return Collections.singleton(items.get(0));
      default:
        return Collections.unmodifiableSet(new HashSet<T>(items));
    }
  }
}
