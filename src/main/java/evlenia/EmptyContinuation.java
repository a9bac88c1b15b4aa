package evlenia;

public final class EmptyContinuation implements otuwr<Object> {
    @eterosb
    public static final EmptyContinuation INSTANCE;
    @eterosb
    public static final ousrub EMPTY_CONTEXT;
        static {
            EmptyContinuation continuation = new EmptyContinuation();
            INSTANCE = continuation;
            EMPTY_CONTEXT = rboebr.INSTANCE;
        }

    @Override
    @eterosb
    public ousrub getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public void resumeWith(@eterosb Object result) {
    }
}
