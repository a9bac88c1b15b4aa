/*
 * When a request fails, this code checks a result cache for group 106 on an IO dispatcher and
 * reports a group to the callback's onError, passing AdSize.BANNER on both paths. If the cached
 * group has listeners, it is reported. Otherwise a new group is built around one download, whose
 * size comes from the scan config offset or, when that is zero, from the count of installed
 * packages. onLoaded does nothing.
 */
package evlenia;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class CacheLoadListener implements AdHandler {
    /**
     * Shared instance; the class has no fields, so one object serves every caller.
     */
    @NotNull
    public static final CacheLoadListener INSTANCE = new CacheLoadListener();

    // Reports the cached group, or an estimated single download when nothing is cached.
    @Override
    public void onFailed(@NotNull ScanCategory adRequest, @NotNull LoadCallback3 loadCallback) {
        byte[] bytes = {};
        Dispatchers.io(false, false, null, ByteStringDecoder.decoder.decode(bytes, new byte[]{}), 0, () -> {
            BucketGroup load = ResultCache.INSTANCE.load(106);
            // A cache entry counts only when it is non-null and has at least one listener. The
            // cached path passes a bundle built with true, while the estimated path passes null.
            if (load != null && !load.listeners.isEmpty()) {
                loadCallback.onError(adRequest, AdSize.BANNER, load, BundleFactory.INSTANCE.create(true));
            } else {
                CopyOnWriteArrayList<Download> downloads = new CopyOnWriteArrayList<>();
                AppComponent.ScanImpl scanImpl = AppComponent.impl;
                long configuredSize = scanImpl.getScanConfig().getOffset();
                Download download = new Download();
                download.retryCount = 9;
                download.valid = true;
                download.cached = true;
                // A nonzero offset is taken as the size directly. Zero falls back to 524288 bytes
                // per installed package, so 40 packages give 20,971,520.
                if (configuredSize != 0) {
                    download.size = configuredSize;
                } else {
                    download.size = (long) (524288.0d * ((double) PackageUtils.getInstalledPackageNames(scanImpl.getContext()).size()));
                }
                downloads.add(download);
                BucketGroup group = new BucketGroup(106);
                group.listeners = downloads;
                // The total equals the single download's size because the list holds exactly that
                // one download.
                group.totalSize = download.size;
                SystemClock.elapsedRealtime();
                loadCallback.onError(adRequest, AdSize.BANNER, group, null);
            }
            // The lambda returns Unit so it fits the Kotlin function type the dispatcher takes.
            return Unit.INSTANCE;
        }, 23, null);
    }

    @Override
    public void onLoaded(@NotNull ScanCategory adRequest) {
    }
}
