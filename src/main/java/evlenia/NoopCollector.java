package evlenia;

import kotlin.Unit;

public final class NoopCollector implements seeoobbbb {
    @NeverNull
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    @MaybeNull
    public Object collect(
            @NeverNull DataFlow<?> dataFlow, @NeverNull
            otuwr<? super Unit> continuation
    ) {
        return Unit.INSTANCE;
    }
}
