package evlenia;

import kotlin.coroutines.Continuation;

public final class CoroutineUtils {

    /**
     * Hook for a coroutine frame; only checks that the frame is not null.
     */
    @SinceVersion(version = "1.3")
    public static final void checkFrame(@NotNull Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * Checks that the completion is not null and returns it unchanged.
     */
    @NotNull
    @SinceVersion(version = "1.3")
    public static final <T> Continuation<T> requireCompletion(@NotNull Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<T>) completion;
    }

    /**
     * Hook for a coroutine frame; only checks that the frame is not null.
     */
    @SinceVersion(version = "1.3")
    public static final void requireFrame(@NotNull Continuation<?> frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }
}
