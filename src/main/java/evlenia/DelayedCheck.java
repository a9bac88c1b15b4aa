/*
 * Runs a suspending job that first waits 3000 ms, then waits up to 10000 ms on the shared timeout
 * waiter, and logs event 8 when that wait gives true. The label field records which wait was last
 * started, so each resume picks up at the next step. Both invoke and create build a new instance
 * bound to the given continuation; invoke also starts it with the unit result.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DelayedCheck extends SuspendBlock implements TwoArgFunction {
    /**
     * Resume state: 0 before any wait, 1 once the 3000 ms delay has been started, 2 once the timed
     * wait has been started; any other value makes invokeSuspend throw IllegalStateException.
     */
    public int label;

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return new DelayedCheck((Resumable) continuation).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        final Object coroutineSuspended = SuspendMarkers.suspendedMarker();
        final int label = this.label;
        switch (label) {
            case 0: {
                ResultChecks.throwOnFailure(obj);
                this.label = 1;
                // If the delay finishes without suspending, execution goes on to the timed wait in
                // this same call, with label already set to 1.
                if (Delay.delay(3000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1: {
                ResultChecks.throwOnFailure(obj);
                break;
            }
            case 2: {
                ResultChecks.throwOnFailure(obj);
                break;
            }
            default: {
                final byte[] data = {};
                throw new IllegalStateException(StringCodec.decoder.decode(data, new byte[]{63, 113}));
            }
        }

        // Coming back in state 2, obj already holds the result of the timed wait.
        if (label == 0 || label == 1) {
            DelayScheduler.TimeoutWaiter waiter = DelayScheduler.timeoutWaiter;
            this.label = 2;
            obj = waiter.awaitWithTimeout(10000L, this);
            if (obj == coroutineSuspended) {
                return coroutineSuspended;
            }
        }

        // In state 2 the value comes from awaitWithTimeout, either returned directly or delivered
        // on resume, and must be a Boolean for this unboxing to work.
        final boolean afterTimeout = (Boolean) obj;
        if (afterTimeout) {
            EventSink logger = DelayScheduler.logger;
            final byte[] data = {64};
            logger.logEvent(8, StringCodec.decoder.decode(data, new byte[]{}));
        }

        return VoidResult.INSTANCE;
    }

    public DelayedCheck(final Resumable<? super DelayedCheck> continuation) {
        super(2, (Resumable) continuation);
    }

    @Override
    @NonNull
    public final Resumable<VoidResult> create(@Nullable final Object o, @NonNull final Resumable<?> continuation) {
        return (Resumable<VoidResult>) (Resumable) new DelayedCheck((Resumable) continuation);
    }
}
