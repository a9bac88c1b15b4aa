package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under its obfuscated name. It is a Continuation of Object whatever its own
 * type argument, as a suspend body (ug) is: the bodies cast their create's otuwr of Unit to themselves.
 */
public interface otuwr<T> extends Continuation<Object> {

    /** The given continuation as an otuwr (itself, or one that hands each call on to it). */
    static <T> otuwr<T> of(Continuation<?> continuation) {
        if (continuation instanceof otuwr) {
            return (otuwr<T>) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new otuwr<T>() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
