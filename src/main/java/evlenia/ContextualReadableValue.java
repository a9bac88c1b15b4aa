package evlenia;

import kotlin.coroutines.CoroutineContext;

import java.util.List;
import kotlin.coroutines.Continuation;

public final class ContextualReadableValue<T> implements ReadableValue<T>, FlowSource<T>, ValueList<T> {
    @NullableType
    public final Job coroutineContext;
    public final ReadableValue<T> delegate;

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @NullableType
    @Override
    public Object collect(@NonNullType DataFlow<? super T> dataFlow, @NonNullType Continuation<?> continuation) {
        return this.delegate.collect(dataFlow, continuation);
    }

    @NonNullType
    @Override
    public FlowCollector<T> fuse(@NonNullType CoroutineContext job, int i, @NonNullType Scheduler scheduler) {
        return FlowUtils.fuse(this, job, i, scheduler);
    }

    @NonNullType
    @Override
    public List<T> toList() {
        return delegate.toList();
    }

    public ContextualReadableValue(@NonNullType ReadableValue<? extends T> readableValue, @NullableType Job job) {
        this.coroutineContext = job;
        this.delegate = (ReadableValue<T>) readableValue;
    }
}
