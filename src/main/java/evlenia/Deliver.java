/*
 * Coroutine body that hands one event and its params to one listener. EventHub2.dispatchEvent
 * launches one of these per listener on the main dispatcher. It runs to completion in state 0
 * without suspending. create copies the captured listener, event and params into a fresh instance,
 * and invoke builds one and runs it at once.
 */
package evlenia;

import android.os.Bundle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Deliver extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final EventListener $it;
    public final String $event;
    public final Bundle $params;

    public Deliver(EventListener listener, String event, Bundle params, Continuation<? super Deliver> completion) {
        super(2, (Continuation) completion);
        this.$it = listener;
        this.$event = event;
        this.$params = params;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // The suspended marker is read but unused, since the body has no suspension point.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.$it.onEvent(this.$event, this.$params);
                return Unit.INSTANCE;
            // Only label 0 is a valid state, so any other resume is rejected.
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The value argument is ignored. Only the captured fields and the new completion carry
        // over.
        return (Continuation<Unit>) (Continuation) new Deliver(this.$it, this.$event, this.$params, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        return ((Deliver) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
