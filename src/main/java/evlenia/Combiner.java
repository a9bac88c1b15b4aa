/*
 * Folds a result into an input, returning the updated input or null.
 */
package evlenia;

import androidx.annotation.Nullable;

public interface Combiner<TInput, TResult> {
    @Nullable
    TInput combine(TInput input, TResult result);
}
