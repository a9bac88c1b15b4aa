/*
 * Forwarding callback that passes onLoad and onError unchanged to the callback it wraps.
 * PromoLoader gives it to the loader in place of the caller's listener.
 */
package evlenia;

import android.os.Bundle;

public final class PromoLoaderListener
        extends LoadCallback3 {
    public final LoadCallback3 delegate;

    @Override
    public void onLoad(@NotNull final ScanCategory request, @NotNull final AdSize adSize, final int type, @NotNull final String sdk, final long time, @Nullable final Bundle extras) {
        this.delegate.onLoad(request, adSize, type, sdk, time, extras);
    }

    @Override
    public void onError(@NotNull final ScanCategory request, @NotNull final AdSize adSize, @Nullable final BucketGroup status, @Nullable final Bundle extras) {
        this.delegate.onError(request, adSize, status, extras);
    }

    public PromoLoaderListener(final LoadCallback3 delegate) {
        super();
        this.delegate = delegate;
    }
}
