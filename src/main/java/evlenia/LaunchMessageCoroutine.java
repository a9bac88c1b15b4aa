/*
 * Hand-written Kotlin suspend lambda. label records where invokeSuspend resumes in its state
 * machine, and invoke and create each build a fresh instance carrying the same message, so the
 * resume state stays separate for each launch.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Waits up to 10 seconds for the browser to become ready, then logs the start-up message
 * (DelayScheduler.launchMessage) if it did.
 */
public final class LaunchMessageCoroutine extends AbstractCoroutine implements Function2 {
    public int label;
    public final String message;

    public LaunchMessageCoroutine(String message, Continuation<? super LaunchMessageCoroutine> completion) {
        super(2, (Continuation) completion);
        this.message = message;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return new LaunchMessageCoroutine(message, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Returning the suspended marker tells the caller to resume this object later through
        // invokeSuspend, with the awaited value as result.
        final Object coroutineSuspended = CoroutineSingletons.coroutineSuspended();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // label is set before the await so that a resumption enters case 1 with the
                // awaited value.
                label = 1;
                result = DelayScheduler.timeoutWaiter.awaitWithTimeout(10000L, this);
                if (result == coroutineSuspended) return coroutineSuspended;
                break;
            }
            case 1: {
                // Rethrows a failure delivered on resume, so a failed wait ends the coroutine
                // instead of reaching the log.
                ResultKt.throwOnFailure(result);
                break;
            }
            default:
                // Any other label means invokeSuspend ran again after the coroutine had already
                // finished.
                throw new IllegalStateException(StringCodec.decoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast expects awaitWithTimeout to produce a Boolean; false skips the log, and a null
        // result would throw here.
        if ((Boolean) result) DelayScheduler.logger.logEvent(message);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LaunchMessageCoroutine(message, (Continuation) completion);
    }
}
