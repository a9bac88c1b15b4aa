package evlenia;

@Keep2
public final class FlowEmitter<T> implements DataFlow<T> {

    @NonNullValue
    public final ValueSink<T> delegate;

    public FlowEmitter(@NonNullValue ValueSink<? super T> delegate) {
        this.delegate = (ValueSink<T>) delegate;
    }

    @Override
    public @NullableValue Object emit(T value, @NonNullValue CoroutineStep<? super VoidResult> $completion) {
        Object result = this.delegate.send(value, $completion);
        return result == CoroutineState.suspendedMarker() ? result : VoidResult.INSTANCE;
    }
}
