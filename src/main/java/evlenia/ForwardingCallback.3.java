/*
 * Wraps another LoadCallback3 and passes each onLoad and onError call to it unchanged, with the
 * same arguments. Callers get a separate callback object whose events still reach the original
 * one.
 */
package evlenia;

import android.os.Bundle;

public final class ForwardingCallback extends LoadCallback3 {
    
    public final LoadCallback3 delegate;
    public ForwardingCallback(LoadCallback3 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override public void onLoad(@NonNull AdType adType, @NonNull AdSize adSize,
            int unitId, @NonNull String result,
            long weight, @Nullable Bundle extras) {
        delegate.onLoad(adType, adSize, unitId, result, weight, extras);
    }

    @Override public void onError(@NonNull AdType adType, @NonNull AdSize adSize,
            @Nullable BucketGroup entity, @Nullable Bundle extras) {
        delegate.onError(adType, adSize, entity, extras);
    }
}
