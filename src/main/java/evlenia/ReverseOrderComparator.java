/*
 * Orders Comparable values from largest to smallest by asking the second argument to compare
 * itself with the first; reversed() returns natural ascending order.
 */
package evlenia;

import java.util.Comparator;

public final class ReverseOrderComparator implements Comparator {
  @NeverNull
  public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();

  @Override
  @NeverNull
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) Comparator.naturalOrder();
  }

  public int compare(@NeverNull Comparable<Object> a, @NeverNull Comparable<Object> b) {
    IntrinsicsKt.checkNotNullSafe(a, "");
    IntrinsicsKt.checkNotNullSafe(b, "");
    // compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts first.
    return b.compareTo(a);
  }

  @Override
  public int compare(Object first, Object second) {
    return compare((Comparable) first, (Comparable) second);
  }
}
