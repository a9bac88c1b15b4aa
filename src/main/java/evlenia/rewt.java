package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's ContinuationInterceptor under its obfuscated name; rosewewr is its key. */
public interface rewt extends ContinuationInterceptor, ousrub.tbrt {
    CoroutineContext.Key<rewt> rosewewr = (CoroutineContext.Key) ContinuationInterceptor.Key;

    /** interceptContinuation for an otuwr, handing back an otuwr. */
    default otuwr<Object> interceptContinuation(otuwr<?> continuation) {
        return otuwr.of(interceptContinuation((Continuation<Object>) continuation));
    }
}
