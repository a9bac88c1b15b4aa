package evlenia;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Dispatch extends ug implements rbew<rutetu, otuwr<? super Unit>, Object> {
    public int label;
    public final EventListener $listener;
    public final String $event;
    public final EventHub2 this$0;

    public Dispatch(EventListener listener, String event, EventHub2 host, otuwr<? super Dispatch> completion) {
        super(2, (otuwr) completion);
        this.$listener = listener;
        this.$event = event;
        this.this$0 = host;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        rruuo.owbbueb();
        switch(this.label) {
            case 0:
                tse.tsboo($result);
                this.$listener.onEvent(this.$event, this.this$0.currentParams());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NotNull
    public final otuwr<Unit> create(@Nullable Object value, @NotNull otuwr<?> completion) {
        return (otuwr<Unit>) (otuwr) new Dispatch(this.$listener, this.$event, this.this$0, (otuwr) completion);
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull rutetu scope, @Nullable otuwr<? super Unit> completion) {
        return ((Dispatch) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
