package evlenia;

/** ServiceLocator's zoom service (ZoomFactory hands out INSTANCE). */
public final class ZoomLevel {
    public static final ZoomLevel INSTANCE = new ZoomLevel();
}
