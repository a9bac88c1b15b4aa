package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (and, with the completion alone, a suspend function's ContinuationImpl) under another name. */
public abstract class CoroutineImpl extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public CoroutineImpl(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public CoroutineImpl(int arity) {
        super(arity);
    }

    public CoroutineImpl(Continuation<?> completion) {
        super(0, (Continuation<Object>) completion);
    }
}
