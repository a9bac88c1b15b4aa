package evlenia;

/** ServiceLocator's tasks service (AdLoader2Factory hands out instance). */
public final class AdLoader2 {
    public static final AdLoader2 instance = new AdLoader2();
}
