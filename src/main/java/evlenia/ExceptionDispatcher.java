/*
 * Gives a coroutine exception to each registered handler in turn. It stops when one throws
 * ExceptionSuccessfullyProcessed. Any other failure in a handler is combined with the original,
 * reported as uncaught, and the loop goes on. If no handler stops it, the context is attached as a
 * suppressed diagnostic and the original is reported.
 */
package evlenia;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public final class ExceptionDispatcher {

    public static final void dispatchException(@NeverNull CoroutineContext context,
                                               @NeverNull Throwable throwable) {
        for (ExceptionHandler2 handler : ExceptionHandlers.getHandlers()) {
            try {
                // lets the checked exception below be caught
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(context, throwable);
            } catch (ExceptionSuccessfullyProcessed ce) {
                // the handler has fully processed the exception
                return;
            } catch (Throwable t) {
                ExceptionHandlers.handleUncaught(CoroutineExceptionHandlerKt.handlerException(throwable, t));
            }
        }
        // no handler has processed it
        try {
            // If attaching the diagnostic fails, that failure is ignored so the original exception
            // is still reported below.
            ExceptionsKt.addSuppressed(throwable, new DiagnosticCoroutineContextException(context));
        } catch (Throwable t) {
            // eat it down
        }
        ExceptionHandlers.handleUncaught(throwable);
    }
}
