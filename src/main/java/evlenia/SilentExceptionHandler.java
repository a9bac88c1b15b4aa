/*
 * A coroutine context element whose handleException ignores every throwable, so failures that
 * reach it are neither logged nor rethrown.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements ExceptionHandler2 {
  @Override
  public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
    // silent handler
  }

  public SilentExceptionHandler(CoroutineContext.Key key) {
    super(key);
  }
}
