package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class TimeoutDispatcher extends BaseDispatcher implements DelaySupport {
    @NotNullType
    public abstract TimeoutDispatcher getImmediate();

    @Override
    @NotNullType
    public TimeoutHandle invokeOnTimeout(long timeMillis, @NotNullType Runnable block, @NotNullType CoroutineContext context) {
        return DelaySupport.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    @Override
    @DeprecatedApi(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @InternalApi
    public Object delay(long timeMillis, @NotNullType Continuation<? super Unit> continuation) {
        return DelaySupport.DefaultImpls.delay(this, timeMillis, continuation);
    }

    public TimeoutDispatcher(ConstructorMarker marker) {
        this();
    }

    public TimeoutDispatcher() {
    }
}
