/*
 * Shared, stateless Predicate whose test() casts its argument to ComponentName and passes it to
 * IntentSanitizer.Builder.ussturs. and, or and negate are built through PredicateDefaults.
 */
package evlenia;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * 对 {@link ComponentName} 进行判断的 {@link Predicate}。
 */
public final class ComponentNameFilter implements Predicate {
    public static final ComponentNameFilter INSTANCE = new ComponentNameFilter();

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateDefaults.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateDefaults.or(this, predicate);
    }

    /**
     * @param componentName 要检查的 ComponentName 对象。
     */
    @Override
    public final boolean test(Object componentName) {
        // An argument that is not a ComponentName throws ClassCastException here. null passes the
        // cast and reaches the call.
        return IntentSanitizer.Builder.ussturs((ComponentName) componentName);
    }
}
