package evlenia;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The coroutine exception handler element (kotlinx's CoroutineExceptionHandler); handler is its context key. */
public interface ExceptionHandler2 extends CoroutineExceptionHandler {
    CoroutineExceptionHandler.Key handler = CoroutineExceptionHandler.Key;
}
