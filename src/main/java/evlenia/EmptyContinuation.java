package evlenia;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public final class EmptyContinuation implements Continuation<Object> {
    @NotNull
    public static final EmptyContinuation INSTANCE;
    @NotNull
    public static final ousrub EMPTY_CONTEXT;
        static {
            EmptyContinuation continuation = new EmptyContinuation();
            INSTANCE = continuation;
            EMPTY_CONTEXT = rboebr.INSTANCE;
        }

    @Override
    @NotNull
    public ousrub getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public void resumeWith(@NotNull Object result) {
    }
}
