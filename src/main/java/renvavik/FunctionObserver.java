/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged hands each value to the
 * function and drops its result. Equality and hashing both go through the wrapped function, so two
 * adapters around the same function compare equal.
 */
package renvavik;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import evlenia.IntrinsicsKt;
import evlenia.NonNull;
import evlenia.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;


    @Override
    public final boolean equals(@Nullable Object other) {
        boolean matches = true;
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            matches = false;
        }
        // Anything that is not both an Observer and a FunctionAdapter, null included, returns
        // false before the cast runs.
        return matches ? IntrinsicsKt.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    @NonNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
