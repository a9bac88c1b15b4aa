/*
 * Receives the StorageStats for one package from CacheSizeCalculator on API 26 and later and
 * records it as StatsCallback does: a positive cache gets a Download child under the shared
 * group's root and is added to the total, and every call is reported to the listener.
 */
package evlenia;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;

import java.util.concurrent.CopyOnWriteArrayList;
import org.jetbrains.annotations.Nullable;

public final class StorageStatsHandler implements PackageUtils.StorageStatsCallback {
    public final BucketGroup holder;
    public final LoadCallback3 listener;
    public final ScanCategory request;

    public StorageStatsHandler(BucketGroup group, LoadCallback3 listener, ScanCategory request) {
        this.holder = group;
        this.listener = listener;
        this.request = request;
    }

    @Override
    @TargetApi(26)
    public void onStorageStats(@Nullable String packageName, @Nullable StorageStats stats) {
        // stats is dereferenced without a check; the caller calls this only when stats is not
        // null.
        long cacheBytes = stats.getCacheBytes();
        // Zero or negative cache creates no record, but the package is still reported below.
        if (cacheBytes > 0) {
            Download record = new Download();
            record.valid = false;
            record.selected = false;
            record.packageName = packageName;
            record.label = PackageUtils.INSTANCE.getAppLabel(AppComponent.impl.getContext(), packageName);
            record.size = cacheBytes;
            record.retryCount = 1;
            BucketGroup group = this.holder;
            long total = group.totalSize;
            // Adds the bytes to the group's running total.
            group.totalSize = total + cacheBytes;
            Download root = group.rootRecord;
            Intrinsics.checkNotNull(root);
            CopyOnWriteArrayList<Download> entries = root.subItems;
            Intrinsics.checkNotNull(entries);
            BucketGroup lockedGroup = this.holder;
            // Locks on the shared list instance, the same object StatsCallback locks on for the
            // same group.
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
            ScanCategory request = this.request;
            AdSize source = AdSize.SCANNED;
            if (packageName == null) {
                // A null name becomes an empty string only for the listener; the record keeps the
                // original value.
                packageName = "";
            }
            // Mask 32 leaves the sixth parameter, extras, at its default.
            LoadCallback3.onLoad$default(callback, request, source, 1, packageName, cacheBytes, null, 32, null);
        }
    }
}
