package evlenia;

public class ComparableInterval<T extends Comparable<? super T>> implements ClosedInterval<T> {


    @NeverNull
    public final T start;

    @NeverNull
    public final T endInclusive;

    public ComparableInterval(@NeverNull T start, @NeverNull T endInclusive) {
        ValueChecks.checkNotNullSafe(start, "start");
        ValueChecks.checkNotNullSafe(endInclusive, "endInclusive");

        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        return other instanceof ComparableInterval && (isEmpty() && ((ComparableInterval)other).isEmpty() || ValueChecks.areEqual(getStart(), ((ComparableInterval)other).getStart()) && ValueChecks.areEqual(getEndInclusive(), ((ComparableInterval)other).getEndInclusive()));
    }

    @Override
    public boolean contains(@NeverNull T value) {
        return ClosedInterval.DefaultImpls.contains(this, value);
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
        return isEmpty() ? -1 : (31 * getStart().hashCode()) + getEndInclusive().hashCode();
    }

    @Override
    public boolean isEmpty() {
        return ClosedInterval.DefaultImpls.isEmpty(this);
    }


    @Override
    @NeverNull
    public String toString() {
        return getStart() + ".." + getEndInclusive();
    }
}
