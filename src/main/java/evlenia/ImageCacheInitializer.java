/*
 * Supplies the lazy value behind MediaImageLoader.imageCacheLazy. Each invoke reads
 * MediaImageLoader's static instance and mutex, then returns a new ImageCache.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageCacheInitializer extends Lambda implements Function0 {
    public static final ImageCacheInitializer INSTANCE = new ImageCacheInitializer();

    public ImageCacheInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        MediaImageLoader loader = MediaImageLoader.instance;
        g31 lock = MediaImageLoader.mutex;
        return new ImageCache();
    }
}
