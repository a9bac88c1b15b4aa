package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's SuspendLambda under its obfuscated name. */
public abstract class ug extends SuspendLambda {
    public ug(int arity, Continuation<?> completion) {
        super(arity, completion);
    }

    public ug(int arity) {
        super(arity);
    }
}
