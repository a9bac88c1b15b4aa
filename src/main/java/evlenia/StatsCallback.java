/*
 * Binder observer handed to the reflected PackageManager stats method on older Android. Each
 * result is converted by PackageStatsReader. When the cache is positive, a Download child is added
 * under the shared group's root and its size is added to the group total. Progress is then
 * reported to the listener.
 */
package evlenia;

import android.content.pm.PackageStats;

import java.util.concurrent.CopyOnWriteArrayList;
import org.jetbrains.annotations.Nullable;

public final class StatsCallback extends android.content.pm.IPackageStatsObserver.Stub {
    public final BucketGroup holder;
    public final LoadCallback3 listener;
    public final ScanCategory request;

    public StatsCallback(BucketGroup group, LoadCallback3 listener, ScanCategory request) {
        this.holder = group;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onGetStatsCompleted(@Nullable PackageStats stats, boolean succeeded) {
        // If the conversion yields null, the call is ignored completely and nothing is recorded or
        // reported.
        PackageStatsReader.CacheStats cacheStats = PackageStatsReader.toCacheStats(stats);
        if (cacheStats != null) {
            // Packages with zero cache get no record but are still reported as progress below.
            if (cacheStats.cacheSize > 0) {
                Download record = new Download();
                record.valid = false;
                record.selected = false;
                record.packageName = cacheStats.packageName;
                record.label = PackageUtils.INSTANCE.getAppLabel(AppComponent.impl.getContext(), cacheStats.packageName);
                record.size = cacheStats.cacheSize;
                record.retryCount = 1;
                BucketGroup group = this.holder;
                long total = group.totalSize;
                long size = cacheStats.cacheSize;
                // The running total grows by this package's cache bytes.
                group.totalSize = total + size;
                Download root = group.rootRecord;
                Intrinsics.checkNotNull(root);
                CopyOnWriteArrayList<Download> entries = root.subItems;
                Intrinsics.checkNotNull(entries);
                BucketGroup lockedGroup = this.holder;
                // Locks on the list object itself, so additions coming from different binder calls
                // are serialized.
                synchronized (entries) {
                    Download lockedRoot = lockedGroup.rootRecord;
                    Intrinsics.checkNotNull(lockedRoot);
                    CopyOnWriteArrayList<Download> lockedEntries = lockedRoot.subItems;
                    Intrinsics.checkNotNull(lockedEntries);
                    lockedEntries.add(record);
                }
            }
            LoadCallback3 callback = this.listener;
            if (callback != null) {
                // Reports one scanned package with its cache size. Mask 32 sets bit 5, so the
                // sixth parameter, extras, takes its default.
                LoadCallback3.onLoad$default(callback, this.request, AdSize.SCANNED, 1, cacheStats.packageName, cacheStats.cacheSize, null, 32, null);
            }
        }
    }
}
