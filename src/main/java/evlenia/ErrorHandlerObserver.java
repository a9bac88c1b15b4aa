/*
 * Scope coroutine whose childCancelled returns false, so a failing child does not cancel this
 * scope through that path.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public final class ErrorHandlerObserver<T> extends kotlinx.coroutines.internal.ScopeCoroutine<T> {
    public ErrorHandlerObserver(@NonNull CoroutineContext cancellable, @NonNull Continuation<? super T> continuation) {
        super(cancellable, continuation);
    }

    @Override
    public boolean childCancelled(@NonNull Throwable th) {
        return false;
    }
}
