package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;

@Keep2
public final class FlowEmitter<T> implements DataFlow<T> {

    @NonNullValue
    public final SendChannel<T> delegate;

    public FlowEmitter(@NonNullValue SendChannel<? super T> delegate) {
        this.delegate = (SendChannel<T>) delegate;
    }

    @Override
    public @NullableValue Object emit(T value, @NonNullValue Continuation<? super Unit> $completion) {
        Object result = this.delegate.send(value, $completion);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : VoidResult.INSTANCE;
    }
}
