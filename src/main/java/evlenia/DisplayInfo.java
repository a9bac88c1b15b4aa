package evlenia;

/** ServiceLocator's display service (DisplayFactory hands out INSTANCE). */
public final class DisplayInfo {
    public static final DisplayInfo INSTANCE = new DisplayInfo();
}
