/*
 * Initializer for webview$delegate in ServiceLocator. It returns the shared MediaLoader.INSTANCE
 * rather than creating a loader.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaScanFactory extends Lambda implements Function0 {

    public static final MediaScanFactory INSTANCE = new MediaScanFactory();

    @Override
    public final Object invoke() {
        // Reading this static field makes sure ServiceLocator is initialized first.
        Sentinel sentinel = ServiceLocator.sentinel;
        return MediaLoader.INSTANCE;
    }

    public MediaScanFactory() {
        super(0);
    }
}
