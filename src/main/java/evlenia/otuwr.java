package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation under its obfuscated name. */
public interface otuwr<T> extends Continuation<T> {

    /** The given continuation as an otuwr (itself, or one that hands each call on to it). */
    static <T> otuwr<T> of(Continuation<T> continuation) {
        if (continuation instanceof otuwr) {
            return (otuwr<T>) continuation;
        }
        return new otuwr<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
