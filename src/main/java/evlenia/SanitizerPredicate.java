/*
 * Shared stateless predicate that casts its argument to String and returns the result of
 * IntentSanitizer.Builder.str; a non-String argument throws ClassCastException.
 */
package evlenia;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerPredicate implements Predicate {

    public static final SanitizerPredicate INSTANCE = new SanitizerPredicate();

    @Override
    public final boolean test(Object it) {
        return IntentSanitizer.Builder.str(((String) it));
    }
}
