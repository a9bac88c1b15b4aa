package evlenia;

public final class NoopCollector implements seeoobbbb {
    @NeverNull
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    @MaybeNull
    public Object collect(
            @NeverNull DataFlow<?> dataFlow, @NeverNull
            otuwr<? super n30> continuation
    ) {
        return n30.rrwsrrtt;
    }
}
