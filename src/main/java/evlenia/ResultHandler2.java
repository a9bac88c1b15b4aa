/*
 * Base callback that receives one non-null result, with a start hook that does nothing unless
 * overridden.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ResultHandler2<S> {

    public void onStart() {
    }

    public abstract void onResult(@NonNull S s);
}
