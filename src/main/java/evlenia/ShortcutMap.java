package evlenia;

/** ServiceLocator's shortcuts service (ShortcutFactory hands out INSTANCE). */
public final class ShortcutMap {
    public static final ShortcutMap INSTANCE = new ShortcutMap();
}
