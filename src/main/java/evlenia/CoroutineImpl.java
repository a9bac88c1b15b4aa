package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda (and, with the completion alone, a suspend function's ContinuationImpl) under another name. */
public abstract class CoroutineImpl extends SuspendBlock {
    public CoroutineImpl(int arity, Continuation<?> completion) {
        super(arity, completion);
    }

    public CoroutineImpl(int arity) {
        super(arity);
    }

    public CoroutineImpl(Continuation<?> completion) {
        super(0, completion);
    }
}
