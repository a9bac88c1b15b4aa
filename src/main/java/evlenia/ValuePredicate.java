/*
 * Matches inputs equal to a fixed value by Objects.equals, so a null value matches only null; rb
 * and rrwsrrtt combine it with another predicate through and and or.
 */
package evlenia;

import java.util.Objects;
import java.util.function.Predicate;

public final class ValuePredicate implements Predicate {
    public final Object value;
    public ValuePredicate(Object value) {
        this.value = value;
    }
    @Override
    public final boolean test(Object input) {
        return Objects.equals(value, input);
    }
    public Predicate rb(Predicate other) {
        return and(other);
    }
    public Predicate rrwsrrtt(Predicate other) {
        return or(other);
    }
    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }
}
