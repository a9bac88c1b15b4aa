/*
 * Ordering that maps each value through a converter and then compares the two results with another
 * ordering. Equality, hash code and text form are all derived from that same converter and
 * ordering pair.
 */
package evlenia;

import java.io.Serializable;

@CompatibilityMarker
@Portable(serializable = true)
public final class FunctionOrdering<F, T> extends Ordering<F> implements Serializable {
    private static final long serialVersionUID = 0L;
    public final ValueConverter<F, ? extends T> function;
    public final Ordering<T> ordering;

    public FunctionOrdering(ValueConverter<F, ? extends T> function, Ordering<T> ordering) {
        this.function = Preconditions.checkNotNull(function);
        this.ordering = Preconditions.checkNotNull(ordering);
    }

    @Override
    public int compare(@GenericNullness F left, @GenericNullness F right) {
        // For example, with a length converter and natural ordering, "abc" against "de" compares 3
        // with 2 and gives a positive result.
        return this.ordering.compare(this.function.apply(left), this.function.apply(right));
    }

    @Override
    public boolean equals(@NullableValue Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof FunctionOrdering)) {
            return false;
        } else {
            FunctionOrdering<?, ?> that = (FunctionOrdering)object;
            // Equal only when both the converter and the ordering are equal, which matches
            // hashCode being built from the same two fields.
            return this.function.equals(that.function) && this.ordering.equals(that.ordering);
        }
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.function, this.ordering);
    }

    @Override
    public String toString() {
        String orderingString = String.valueOf(this.ordering);
        String functionString = String.valueOf(this.function);
        int orderingLength = orderingString.length();
        // The capacity of 13 covers the fixed text ".onResultOf(" (12 chars) plus ")" (1). For
        // example, ordering "natural" and function "len" give "natural.onResultOf(len)".
        return (new StringBuilder(13 + orderingLength + functionString.length())).append(orderingString).append(".onResultOf(").append(functionString).append(")").toString();
    }
}
