package evlenia;

/** ServiceLocator's keys service (KeysFactory hands out INSTANCE). */
public final class ContentLoader {
    public static final ContentLoader INSTANCE = new ContentLoader();
}
