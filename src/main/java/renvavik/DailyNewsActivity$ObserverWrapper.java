package renvavik;

import androidx.lifecycle.Observer;

import evlenia.Nullable;
import evlenia.IntrinsicsKt;
import evlenia.NotNull;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to a LiveData Observer and forwards each emitted value to it.
 * Equality and hashing both come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
public final class DailyNewsActivity$ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public DailyNewsActivity$ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only another Observer that is also a FunctionAdapter with an equal delegate counts as
        // equal; any other object, including null, gives false.
        if (obj instanceof Observer) {
            if (obj instanceof FunctionAdapter) {
                return IntrinsicsKt.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
        }
        return false;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
