/*
 * A no-arg function that merges the listeners' downloads into one BucketGroup of category 134,
 * caches the group when its first entry has sub-items, and reports it to MediaImageLoader's
 * current callback. The static folderLoading flag keeps a second run from starting while one is in
 * progress.
 */
package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TrackerInvokeTask extends ArityLambda implements NoArgFunction {

    public final LoadCallback3 continuation;

    public final ScanCategory scope;

    public final CopyOnWriteArrayList<Download> listeners;

    public TrackerInvokeTask(LoadCallback3 continuation, ScanCategory scope, CopyOnWriteArrayList<Download> listeners) {
        super(0);
        this.continuation = continuation;
        this.scope = scope;
        this.listeners = listeners;
    }

    @Override
    public Object invoke() {
        boolean hasContinuation = continuation != null;
        // When a load is already in progress, nothing happens and the unit value is returned.
        if (!MediaImageLoader.folderLoading) {
            MediaImageLoader.folderLoading = true;
            ScanCategory scope = this.scope;
            CopyOnWriteArrayList<Download> listeners = this.listeners;
            Download download = ((ResultMerger) MediaImageLoader.folderCacheLazy.getValue()).merge(listeners);
            BucketGroup group = new BucketGroup(134);
            // A null merge result leaves the group with its default listeners and size.
            if (download != null) {
                CopyOnWriteArrayList<Download> list = new CopyOnWriteArrayList<>();
                list.add(download);
                group.listeners = list;
                group.totalSize = ScanListener2.CategoryHelper.totalBytes(list);
            }
            // The group is cached under 134 only when the merged download has at least one
            // sub-item.
            if (group.listeners.size() != 0 && group.listeners.get(0).subItems != null) {
                CopyOnWriteArrayList<Download> trackers = group.listeners.get(0).subItems;
                if (trackers.size() != 0) {
                    ResultCache.instance.store(134, group);
                }
            }
            AdSize size = AdSize.DEFAULT;
            // The flag is cleared before the callback runs, so the callback can start a new load.
            MediaImageLoader.folderLoading = false;
            // The continuation field only decides whether to report; the group goes to the static
            // activeCallback, not to the continuation itself.
            if (hasContinuation) {
                LoadCallback3 callback = MediaImageLoader.activeCallback;
                if (callback != null) {
                    callback.onError(scope, size, group, null);
                }
            }
        }

        return UnitValue.INSTANCE;
    }
}
