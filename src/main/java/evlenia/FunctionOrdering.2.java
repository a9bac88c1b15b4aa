/*
 * Orders values of type F by mapping each one through function and then comparing the two results
 * with ordering, so two inputs compare equal whenever their mapped values do. Both parts pass
 * through wrot.bsew when stored. Equality, hashing and toString are all built from that same pair.
 */
package evlenia;

import java.io.Serializable;

public final class FunctionOrdering<F, T> extends rrrtbwbrr<F> implements Serializable {
    public final srt<F, ? extends T> function;
    public final rrrtbwbrr<T> ordering;

    public FunctionOrdering(srt<F, ? extends T> function, rrrtbwbrr<T> ordering) {
        this.function = wrot.bsew(function);
        this.ordering = wrot.bsew(ordering);
    }

    @Override // evlenia.rrrtbwbrr, java.util.Comparator
    public int compare(F f, F f2) {
        // Each call applies function twice, once per argument, before delegating.
        return this.ordering.compare(this.function.apply(f), this.function.apply(f2));
    }

    @Override // java.util.Comparator
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionOrdering) {
            FunctionOrdering functionOrdering = (FunctionOrdering) obj;
            return this.function.equals(functionOrdering.function) && this.ordering.equals(functionOrdering.ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return rruerutru.tbrt(this.function, this.ordering);
    }

    @Override
    public String toString() {
        return this.ordering + ".onResultOf(" + this.function + ")";
    }
}
