/*
 * Wraps a Kotlin one-argument function so it can be passed to LiveData.observe;
 * RocketCleanFragment uses it for each of its size and storage callbacks. Each emitted value goes
 * straight to the function, and identity comes from that function.
 */
package evlenia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Adapts a Kotlin function to a LiveData observer.
public final class RocketCleanFragment$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public RocketCleanFragment$FunctionObserver(Function1 function) {
        this.function = function;
    }

    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * this one's, so two wrappers of the same function compare equal.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof Observer && obj instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Hashes the same function that equals compares, keeping equals and hashCode consistent.
     */
    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        // The function's return value is discarded.
        this.function.invoke(p0);
    }
}
