/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and calls it with each changed
 * value. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package evlenia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;

public final class BookmarksFragment$FunctionObserver implements Observer, FunctionAdapter {
	public final Function1 function;
	
	public BookmarksFragment$FunctionObserver(Function1 function1) {
		function = function1;
	}
	
	@Override
	public final boolean equals(@Nullable Object obj) {
		// Matches only objects that are both an Observer and a FunctionAdapter, then compares
		// their delegates.
		if ((obj instanceof Observer && obj instanceof FunctionAdapter)) {
			return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
		}
		
		return false;
	}
	
	@Override
	@NotNull
	public final Function<?> getFunctionDelegate() {
		return function;
	}
	
	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}

	@Override
	public final void onChanged(Object o) {
		function.invoke(o);
	}
	
}
