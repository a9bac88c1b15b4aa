package evlenia;

import androidx.core.util.Predicate;

public final class ValuePredicate implements Predicate {
    public final Object value;
    public ValuePredicate(Object value) {
        this.value = value;
    }
    @Override
    public final boolean test(Object input) {
        return PredicateSupport.objectsEqual(value, input);
    }
    public Predicate rb(Predicate other) {
        return PredicateSupport.and(this, other);
    }
    public Predicate rrwsrrtt(Predicate other) {
        return PredicateSupport.or(this, other);
    }
    @Override
    public Predicate negate() {
        return PredicateSupport.negate(this);
    }
}
