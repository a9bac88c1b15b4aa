/*
 * Converts java.time.Duration values to the millisecond longs that kotlinx.coroutines timing calls
 * expect. toMillisClamped does the conversion, and each other method passes its result into one
 * library call: flow debounce or sample, delay, a timeout, or a select onTimeout clause.
 */
package evlenia;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.selects.OnTimeoutKt;
import kotlinx.coroutines.selects.SelectBuilder;

public final class DurationKt {
    // Non-positive durations become 0, sub-millisecond ones 1, and values past Long.MAX_VALUE millis are clamped.
    public static final long toMillisClamped(Duration duration) {
        if (duration.compareTo(Duration.ZERO) <= 0) {
            return 0L;
        }
        // Reached only for positive durations, so anything up to and including one millisecond,
        // such as 500 microseconds, becomes 1 instead of truncating to 0.
        if (duration.compareTo(ChronoUnit.MILLIS.getDuration()) <= 0) {
            return 1L;
        }
        // Long.MAX_VALUE milliseconds is 9223372036854775 seconds plus 807 ms, so only a duration
        // with exactly that many seconds and under 807 ms of nanos still goes through toMillis;
        // anything larger returns Long.MAX_VALUE.
        if (duration.getSeconds() >= 9223372036854775L) {
            return (duration.getSeconds() != 9223372036854775L || duration.getNano() >= 807000000) ? Long.MAX_VALUE : duration.toMillis();
        }
        return duration.toMillis();
    }

    @NonNull
    @FlowPreview
    public static final <T> Flow<T> takeFlowFor(@NonNull Flow<? extends T> flow, @NonNull Duration duration) {
        return FlowKt.debounce(flow, toMillisClamped(duration));
    }

    @Nullable
    public static final Object delayFor(@NonNull Duration duration, @NonNull Continuation<? super Unit> continuation) {
        Object delay = Delay.delay(toMillisClamped(duration), continuation);
        // The suspension marker must be passed back unchanged so the caller suspends; any other
        // return from the delay is reported as Unit.
        return delay == CoroutineIntrinsics.getCoroutineSuspended() ? delay : Unit.INSTANCE;
    }

    @Nullable
    public static final <T> Object timeoutOrNull(@NonNull Duration duration, @NonNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NonNull Continuation<? super T> continuation) {
        return TimeoutKt.withTimeoutOrNull(toMillisClamped(duration), block, continuation);
    }

    @Nullable
    public static final <T> Object timeoutOrNullLong(@NonNull Duration duration, @NonNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NonNull Continuation<? super T> continuation) {
        // Uses withTimeout rather than withTimeoutOrNull, so expiry throws
        // TimeoutCancellationException instead of returning null.
        return TimeoutKt.withTimeout(toMillisClamped(duration), block, continuation);
    }

    @NonNull
    @FlowPreview
    public static final <T> Flow<T> sampleFlowFor(@NonNull Flow<? extends T> flow, @NonNull Duration duration) {
        return FlowKt.sample(flow, toMillisClamped(duration));
    }

    public static final <R> void withTimeoutFor(@NonNull SelectBuilder<? super R> builder, @NonNull Duration duration, @NonNull Function1<? super Continuation<? super R>, ? extends Object> block) {
        OnTimeoutKt.onTimeout(builder, toMillisClamped(duration), block);
    }
}
