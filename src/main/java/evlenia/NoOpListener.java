package evlenia;

/** ServiceLocator's listener service (ListenerFactory hands out INSTANCE). */
public final class NoOpListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
