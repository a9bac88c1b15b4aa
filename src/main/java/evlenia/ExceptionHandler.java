/*
 * Contract for receiving a throwable along with the coroutine context it arose in.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

@InternalApi
public interface ExceptionHandler {

    void handleException(Throwable throwable, CoroutineContext context);

}
