/*
 * Exposes a single shared Predicate whose test hands the value to
 * IntentSanitizer.Builder.bbeoessrr as a ClipData. The and, negate and or methods delegate to
 * PredicateOps with this instance as the left operand.
 */
package evlenia;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    public static final ClipDataPredicate INSTANCE = new ClipDataPredicate();

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateOps.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateOps.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateOps.or(this, predicate);
    }

    @Override
    public final boolean test(Object clipData) {
        // The cast throws ClassCastException for any non-ClipData argument.
        return IntentSanitizer.Builder.bbeoessrr((ClipData) clipData);
    }
}
