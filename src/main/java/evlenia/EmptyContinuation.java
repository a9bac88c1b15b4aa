/*
 * A single shared Kotlin Continuation whose context is the empty coroutine context and whose
 * resumeWith discards whatever result or failure it is given.
 */
package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
    @NotNull
    public static final EmptyContinuation INSTANCE;
    @NotNull
    public static final CoroutineContext EMPTY_CONTEXT;
        static {
            EmptyContinuation continuation = new EmptyContinuation();
            INSTANCE = continuation;
            EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
        }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    /**
     * Ignores the result, so a failure passed in is dropped without being thrown.
     */
    @Override
    public void resumeWith(@NotNull Object result) {
    }
}
