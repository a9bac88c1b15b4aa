/*
 * Wraps another StateFlow and forwards its current value, collection and replay cache to it, so
 * the wrapper reads exactly like the delegate while also carrying a coroutine Job. Fusion with
 * buffering or context operators goes through the library's StateFlow fusion rules with this
 * wrapper as the source.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class ContextualReadableValue<T> implements StateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    @NullableType
    public final Job coroutineContext;
    public final StateFlow<T> delegate;

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @NullableType
    @Override
    public Object collect(@NonNullType FlowCollector dataFlow, @NonNullType Continuation continuation) {
        return this.delegate.collect(dataFlow, continuation);
    }

    @NonNullType
    @Override
    public Flow<T> fuse(@NonNullType CoroutineContext job, int i, @NonNullType BufferOverflow scheduler) {
        // Passing this rather than the delegate means that, when fusion hands the flow back
        // unchanged, callers keep the wrapper and its Job.
        return StateFlowKt.fuseStateFlow(this, job, i, scheduler);
    }

    @NonNullType
    @Override
    public List<T> getReplayCache() {
        return delegate.getReplayCache();
    }

    public ContextualReadableValue(@NonNullType StateFlow<? extends T> readableValue, @NullableType Job job) {
        this.coroutineContext = job;
        // The cast from a flow of a subtype is unchecked; the wrapper only reads values out of the
        // delegate and never puts any in.
        this.delegate = (StateFlow<T>) readableValue;
    }
}
