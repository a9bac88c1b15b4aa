package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
    @NotNull
    public static final EmptyContinuation INSTANCE;
    @NotNull
    public static final CoroutineContext EMPTY_CONTEXT;
        static {
            EmptyContinuation continuation = new EmptyContinuation();
            INSTANCE = continuation;
            EMPTY_CONTEXT = rboebr.INSTANCE;
        }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
    }
}
