/*
 * Wraps a LoadCallback3 and forwards onLoad and onError to it, passing every argument through as
 * received.
 */
package evlenia;

import android.os.Bundle;

public final class ListenerDelegate extends LoadCallback3 {
    /**
     * The wrapped callback that receives each forwarded event.
     */
    public final LoadCallback3 delegate;

    @Override
    public void onLoad(@NonNull ScanCategory ad, @NonNull AdSize adSize, int ecpm, @NonNull String network,
            long latencyMillis, @Nullable Bundle adInfo) {
        delegate.onLoad(ad, adSize, ecpm, network, latencyMillis, adInfo);
    }

    @Override
    public void onError(@NonNull ScanCategory adRequest, @NonNull AdSize adSize, @Nullable BucketGroup group,
            @Nullable Bundle errorInfo) {
        delegate.onError(adRequest, adSize, group, errorInfo);
    }

    public ListenerDelegate(LoadCallback3 delegate) {
        super();
        this.delegate = delegate;
    }

}
