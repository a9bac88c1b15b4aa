/*
 * A coroutine with no result value that passes its uncaught failure to the context's exception
 * handling.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ErrorAwareSubscriber extends AbstractCoroutine<Unit> {

    public ErrorAwareSubscriber(@NotNullable CoroutineContext context, boolean parentHandle) {
        // true is passed as initParentJob; the caller's flag is passed as the active argument.
        super(context, true, parentHandle);
    }

    @Override
    public boolean handleJobException(@NotNullable Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        // Returning true reports the exception as handled.
        return true;
    }

}
