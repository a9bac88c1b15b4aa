package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's CompletedContinuation under its obfuscated name: marks a released intercepted continuation. */
public final class brerbrbw implements Continuation<Object> {
    public static final brerbrbw ortrbtrr = new brerbrbw();

    private brerbrbw() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
