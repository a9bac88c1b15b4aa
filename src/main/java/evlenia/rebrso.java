package evlenia;

import kotlin.coroutines.Continuation;

/** Kotlin's BaseContinuationImpl under its obfuscated name. */
public abstract class rebrso extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public rebrso(Continuation<Object> completion) {
        super(completion);
    }
}
