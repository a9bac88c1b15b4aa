/*
 * Closed interval over any Comparable type, built as a Kotlin ClosedRange so containment and
 * emptiness come from the range's default logic, while equality and hashing treat every empty
 * interval as one value.
 */
package evlenia;

import kotlin.ranges.ClosedRange;

public class ComparableInterval<T extends Comparable<? super T>> implements ClosedRange<T> {


    @NeverNull
    public final T start;

    @NeverNull
    public final T endInclusive;

    public ComparableInterval(@NeverNull T start, @NeverNull T endInclusive) {
        // Both ends must be non-null, but no order between them is enforced, so a start greater
        // than endInclusive makes an empty interval.
        Checks.checkNotNullSafe(start, "start");
        Checks.checkNotNullSafe(endInclusive, "endInclusive");

        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        // Any two empty intervals are equal whatever their bounds, e.g. 5..3 equals 9..1;
        // otherwise both bounds must match.
        return other instanceof ComparableInterval && (isEmpty() && ((ComparableInterval)other).isEmpty() || Checks.areEqual(getStart(), ((ComparableInterval)other).getStart()) && Checks.areEqual(getEndInclusive(), ((ComparableInterval)other).getEndInclusive()));
    }

    @Override
    public boolean contains(@NeverNull T value) {
        return ClosedRange.DefaultImpls.contains(this, value);
    }

    @Override
    @NeverNull
    public T getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    @NeverNull
    public T getStart() {
        return this.start;
    }

    @Override
    public int hashCode() {
        // Every empty interval hashes to -1 to agree with equals; for Integer 1..2 the hash is
        // 31*1+2 = 33.
        return isEmpty() ? -1 : (31 * getStart().hashCode()) + getEndInclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Empty when start compares greater than endInclusive, so 3..3 is not empty and holds one
        // value.
        return ClosedRange.DefaultImpls.isEmpty(this);
    }


    @Override
    @NeverNull
    public String toString() {
        return getStart() + ".." + getEndInclusive();
    }
}
