/*
 * Orders values by a sequence of comparators, where each later comparator only breaks ties left by
 * the earlier ones. Equality, hash code and text form all derive from the same comparator array,
 * so two instances holding equal comparators in the same order behave identically.
 */
package evlenia;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

@CompatibilityMarker
@SerializationMarker(serializable = true)
public final class CompoundOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator<? super T>[] comparators;

    public CompoundOrdering(Comparator<? super T> leftComparator, Comparator<? super T> rightComparator) {
        this.comparators = new Comparator[]{leftComparator, rightComparator};
    }

    public CompoundOrdering(Iterable<? extends Comparator<? super T>> comparatorList) {
        this.comparators = IterableUtils.toArray(comparatorList, new Comparator[0]);
    }

    @Override
    public int compare(@NullableArg T left, @NullableArg T right) {
        int index = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            if (index >= comparatorArr.length) {
                return 0;
            }
            // Example with comparators by length, then alphabetical: "ab" against "b" gives a
            // positive length result and the second comparator is never called. With no
            // comparators at all, every pair compares as 0.
            int comparison = comparatorArr[index].compare(left, right);
            if (comparison != 0) {
                return comparison;
            }
            index++;
        }
    }

    @Override
    public boolean equals(@IgnorableReturnMarker Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CompoundOrdering) {
            return Arrays.equals(this.comparators, ((CompoundOrdering) object).comparators);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public String toString() {
        String contents = Arrays.toString(this.comparators);
        // 19 is the length of "Ordering.compound(" plus the closing ")", so the builder is sized
        // exactly and never grows.
        return new StringBuilder(contents.length() + 19).append("Ordering.compound(").append(contents).append(")").toString();
    }
}
