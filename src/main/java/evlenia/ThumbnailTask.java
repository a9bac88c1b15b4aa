/*
 * Builds the thumbnail group once per run. A static flag in MediaImageLoader blocks re-entry. The
 * lazily created thumbnail cache takes its record from listeners, and a non-empty result is stored
 * before the flag clears. The active callback then gets the group through onError.
 */
package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The twin of TrackerInvokeTask for thumbnails: the images in ".thumbnails" folders among the
 * loaded ones, kept as one group in bucket 135 and handed to the active callback.
 */
public final class ThumbnailTask extends ArityLambda implements NoArgFunction {

    public final LoadCallback3 continuation;

    public final ScanCategory scope;

    public final CopyOnWriteArrayList<Download> listeners;

    public ThumbnailTask(LoadCallback3 continuation, ScanCategory scope, CopyOnWriteArrayList<Download> listeners) {
        super(0);
        this.continuation = continuation;
        this.scope = scope;
        this.listeners = listeners;
    }

    @Override
    public Object invoke() {
        if (!MediaImageLoader.thumbnailLoading) {
            MediaImageLoader.thumbnailLoading = true;
            Download thumbnails = ((CallbackRegistry2) MediaImageLoader.thumbnailCacheLazy.getValue()).takeFirstListener(listeners);
            BucketGroup group = new BucketGroup(135);
            // An empty group is not cached, but it is still passed to the callback below.
            if (!thumbnails.subItems.isEmpty()) {
                group.listeners.add(thumbnails);
                group.totalSize = thumbnails.size;
                ResultCache.instance.store(135, group);
            }
            MediaImageLoader.thumbnailLoading = false;
            LoadCallback3 callback = MediaImageLoader.activeCallback;
            // Needs both a continuation and a live callback; the continuation is only checked for
            // presence, never passed on.
            if (continuation != null && callback != null) {
                callback.onError(scope, AdSize.DEFAULT, group, null);
            }
        }
        return UnitValue.INSTANCE;
    }
}
