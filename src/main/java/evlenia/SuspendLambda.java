package evlenia;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under the name its callers use: a ContinuationImpl with an arity. Its
 * bodies implement Function2 themselves (raw or not), so this base names no Function type.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    private final int arity;

    public SuspendLambda(int arity, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.arity = arity;
    }

    public SuspendLambda(int arity) {
        this(arity, null);
    }

    public int getArity() {
        return arity;
    }
}
