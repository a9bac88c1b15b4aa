package evlenia;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's ContinuationInterceptor under its obfuscated name; rosewewr is its key. */
public interface rewt extends ContinuationInterceptor, CoroutineContext.Element {
    CoroutineContext.Key<rewt> rosewewr = (CoroutineContext.Key) ContinuationInterceptor.Key;
}
