package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under the name the delayed start-up coroutines use. */
public abstract class AbstractCoroutine extends SuspendLambda {
    public AbstractCoroutine(int arity, Continuation<?> completion) {
        super(arity, completion);
    }
}
