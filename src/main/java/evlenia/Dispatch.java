/*
 * Coroutine body that sends one event to a single newly added listener. EventHub2.addListener
 * launches it on the main dispatcher when shouldDispatch approves the event. Unlike Deliver, it
 * captures the hub rather than a Bundle and reads currentParams only when it runs, so it sees the
 * hub's params at that moment. It finishes in state 0 without suspending.
 */
package evlenia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Dispatch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final EventListener $listener;
    public final String $event;
    public final EventHub2 this$0;

    public Dispatch(EventListener listener, String event, EventHub2 host, Continuation<? super Dispatch> completion) {
        super(2, (Continuation) completion);
        this.$listener = listener;
        this.$event = event;
        this.this$0 = host;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Params come from the host at run time, which is null unless a subclass overrides
                // currentParams.
                this.$listener.onEvent(this.$event, this.this$0.currentParams());
                return Unit.INSTANCE;
            default:
                // Only label 0 is valid, so any other resume is an illegal state.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The value argument is ignored. A fresh instance keeps the same listener, event and host.
        return (Continuation<Unit>) (Continuation) new Dispatch(this.$listener, this.$event, this.this$0, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
        return ((Dispatch) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
