/*
 * Supplies the lazy value behind MediaImageLoader.folderCacheLazy. Each invoke reads
 * MediaImageLoader's static instance and mutex, then returns a new ResultMerger.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FolderCacheInitializer extends Lambda implements Function0 {
    public static final FolderCacheInitializer INSTANCE = new FolderCacheInitializer();

    public FolderCacheInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        MediaImageLoader loader = MediaImageLoader.instance;
        g31 lock = MediaImageLoader.mutex;
        return new ResultMerger();
    }
}
