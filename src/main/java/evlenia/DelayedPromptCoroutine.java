/*
 * Drives the same kind of resumable state machine, with label choosing the resume point and result
 * carrying each step's outcome. DelayScheduler.launchDelayedPrompt starts it only when the last
 * launch was at most 10000 ms earlier, and it uses the static TimeoutWaiter and logger held there.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Waits 3 seconds, then up to 10 seconds for the browser to become ready,
 * and logs event 2 if it did.
 */
public final class DelayedPromptCoroutine extends AbstractCoroutine implements Function2 {
    public int label;

    @Override
    public Object invoke(Object receiver, Object completion) {
        final CoroutineScope scope = (CoroutineScope) receiver;
        final Continuation continuation = (Continuation) completion;
        // A new instance per invocation keeps label at 0 for every run; the receiver scope is
        // unused.
        return new DelayedPromptCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        final Object coroutineSuspended = CoroutineSingletons.coroutineSuspended();
        // Leaving this block early jumps straight to reading the ready flag, which case 2 needs
        // after a resumed wait.
        waiting: {
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    // A suspended delay returns here and comes back through case 1.
                    if (Delay.delay(3000L, this) == coroutineSuspended) return coroutineSuspended;
                    break;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    break;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    break waiting;
                }
                // Reached only for a label outside 0 to 2, meaning an out-of-order resume.
                default: {
                    String message = StringCodec.decoder.decode(new byte[]{}, new byte[]{-101, -7});
                    throw new IllegalStateException(message);
                }
            }
            final DelayScheduler.TimeoutWaiter timeoutWaiter = DelayScheduler.timeoutWaiter;

            // Setting label first makes a suspended wait resume in case 2, where result is the
            // Boolean.
            label = 2;
            result = timeoutWaiter.awaitWithTimeout(10000L, this);
            if (result == coroutineSuspended) return coroutineSuspended;
        }
        final boolean isReady = (Boolean) result;
        // Unlike the notice coroutine, this logs with a null argument.
        if (isReady) DelayScheduler.logger.logEvent(2, null);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value,
                                           @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DelayedPromptCoroutine((Continuation) completion);
    }

    public DelayedPromptCoroutine(Continuation<? super DelayedPromptCoroutine> completion) {
        // Arity 2 matches the Function2 form of receiver plus completion.
        super(2, (Continuation) completion);
    }
}
