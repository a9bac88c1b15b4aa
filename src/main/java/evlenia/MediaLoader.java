package evlenia;

/** ServiceLocator's webview service (MediaScanFactory hands out INSTANCE). */
public final class MediaLoader {
    public static final MediaLoader INSTANCE = new MediaLoader();
}
