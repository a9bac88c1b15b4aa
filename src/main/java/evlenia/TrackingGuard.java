package evlenia;

/** ServiceLocator's tracking service (TrackingFactory hands out INSTANCE); active stops MediaScanTask's cursor walk. */
public final class TrackingGuard {
    public static final TrackingGuard INSTANCE = new TrackingGuard();
    public static volatile boolean active;
}
