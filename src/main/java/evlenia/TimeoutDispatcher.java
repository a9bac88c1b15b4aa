/*
 * Base for main-thread coroutine dispatchers that also implement Delay. Subclasses supply
 * getImmediate, while timeout scheduling and delay are forwarded to the interface's default
 * implementations in Delay.DefaultImpls.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class TimeoutDispatcher extends MainCoroutineDispatcher implements Delay {
    @NotNullType
    public abstract TimeoutDispatcher getImmediate();

    @Override
    @NotNullType
    public DisposableHandle invokeOnTimeout(long timeMillis, @NotNullType Runnable block, @NotNullType CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, block, context);
    }

    @Override
    @DeprecatedApi(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    @InternalApi
    public Object delay(long timeMillis, @NotNullType Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, timeMillis, continuation);
    }

    /**
     * The ConstructorMarker argument is not read; this overload only delegates to the no-argument
     * constructor.
     */
    public TimeoutDispatcher(ConstructorMarker marker) {
        this();
    }

    public TimeoutDispatcher() {
    }
}
