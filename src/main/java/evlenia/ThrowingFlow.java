/*
 * A flow whose emit never completes normally. Every call rethrows the stored throwable, checked or
 * not, through a generic cast that escapes the compiler's checked-exception rules.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 抛出异常的数据流，实现 {@link DataFlow} 接口。
 *
 * <p>职责：在 emit 时抛出指定异常。</p>
 */
public final class ThrowingFlow implements DataFlow<Object> {

    @NonNull
    @Embedded
    public final Throwable throwable;

    public ThrowingFlow(@NonNull Throwable throwable) {
        this.throwable = throwable;
    }

    @Nullable
    @Override
    public Object emit(@Nullable Object value, @NonNull Continuation<? super Unit> continuation) {
        // sneakyThrow always throws. The outer throw only lets the compiler see that the method
        // ends here.
        throw ThrowingFlow.<RuntimeException>sneakyThrow(throwable);
    }

    /** 不声明受检异常地抛出任意 Throwable。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged
        // without a ClassCastException.
        throw (T) thrown;
    }
}
