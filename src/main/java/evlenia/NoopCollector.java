/*
 * Singleton collector whose collect returns Unit.INSTANCE at once, without reading the flow or the
 * continuation.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoopCollector implements seeoobbbb {
    @NeverNull
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    @MaybeNull
    public Object collect(
            @NeverNull DataFlow<?> dataFlow, @NeverNull
            Continuation<? super Unit> continuation
    ) {
        return Unit.INSTANCE;
    }
}
