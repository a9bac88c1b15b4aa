/*
 * Implements a suspending body as a resumable state machine: label records which suspension point
 * to resume from, and the coroutine machinery re-enters invokeSuspend with the outcome of the step
 * that suspended. It reads the TimeoutWaiter and logger held in static fields of DelayScheduler,
 * whose launchDelayedNotice starts it under an exception handler.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Waits 3 seconds, then up to 10 seconds for the browser to become ready,
 * and logs event 9 if it did.
 */
public final class DelayedNoticeCoroutine extends AbstractCoroutine implements Function2 {
    public int label;

    @Override
    public Object invoke(Object receiver, Object completion) {
        final CoroutineScope scope = (CoroutineScope) receiver;
        final Continuation continuation = (Continuation) completion;
        // Each invocation builds a fresh instance so its label starts at 0; the scope argument is
        // not used.
        return new DelayedNoticeCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        final Object coroutineSuspended = CoroutineSingletons.coroutineSuspended();
        // Breaking out of this labeled block skips the wait; case 2 does so because the wait's
        // Boolean has already arrived as result.
        waiting: {
            switch (label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    // When delay suspends, the method returns and is later re-entered with label
                    // 1, which falls through to the wait.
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
                // Any label other than 0, 1 or 2 means the machine was resumed out of order.
                default: {
                    String message = StringCodec.decoder.decode(new byte[]{}, new byte[]{-102, -82});
                    throw new IllegalStateException(message);
                }
            }
            final DelayScheduler.TimeoutWaiter timeoutWaiter = DelayScheduler.timeoutWaiter;
            // Wait until Browser is ready and AppManager is initialized
            label = 2;
            // label is set to 2 before the call so that a suspended wait resumes in case 2 with
            // the Boolean as result.
            result = timeoutWaiter.awaitWithTimeout(10000L, this);
            if (result == coroutineSuspended) return coroutineSuspended;
        }
        // result holds the Boolean from awaitWithTimeout, whether it came back directly or arrived
        // on resume.
        final boolean isReady = (Boolean) result;
        if (isReady) {
            final EventSink logger = DelayScheduler.logger;
            logger.logEvent(9, StringCodec.decoder.decode(new byte[]{-104}, new byte[]{-86, 87}));
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value,
                                           @NotNull Continuation<?> completion) {
        // Ignores value because the body takes no argument; only the completion is kept.
        return (Continuation<Unit>) (Continuation) new DelayedNoticeCoroutine((Continuation) completion);
    }

    public DelayedNoticeCoroutine(Continuation<? super DelayedNoticeCoroutine> completion) {
        super(2, (Continuation) completion);
    }
}
