/*
 * Adapts a one-argument function to the LiveData Observer interface, passing each emitted value to
 * the function. Equality and hash code follow the wrapped function, so two adapters around the
 * same function count as the same observer when LiveData looks one up.
 */
package renvavik;

import androidx.lifecycle.Observer;

import evlenia.Function;
import evlenia.Function1;
import evlenia.FunctionAdapter;
import evlenia.Intrinsics;
import evlenia.NonNull;
import evlenia.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Only objects that are both an Observer and a FunctionAdapter compare by delegate;
        // anything else, including null, is unequal.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate()) : false;
    }

    @Override
    @NonNull
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
