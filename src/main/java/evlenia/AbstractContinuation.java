package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's ContinuationImpl (a suspend function's state machine) under the name its callers use. */
public abstract class AbstractContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AbstractContinuation(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
