/*
 * Wraps another LoadCallback3 and passes its onLoad and onError calls straight through to it with
 * the same arguments in the same order, so it can stand in wherever a separate callback object is
 * needed.
 */
package evlenia;

import android.os.Bundle;

public final class BannerLoadCallback extends LoadCallback3 {
    @NonNull
    public final LoadCallback3 callback;

    public BannerLoadCallback(@NonNull LoadCallback3 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull ScanCategory category, @NonNull AdSize adSize, int code, @NonNull String result, long size, @Nullable Bundle entry) {
        // Nothing is cached, filtered or changed on the way through.
        this.callback.onLoad(category, adSize, code, result, size, entry);
    }

    @Override
    public void onError(@NonNull ScanCategory category, @NonNull AdSize adSize, @Nullable BucketGroup p1, @Nullable Bundle b) {
        this.callback.onError(category, adSize, p1, b);
    }
}
