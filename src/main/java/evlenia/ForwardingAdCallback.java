/*
 * LoadCallback3 that forwards each onLoad and onError call, with its arguments unchanged, to the
 * delegate given at construction. A caller can therefore hand out a separate callback object whose
 * events still reach the original callback.
 */
package evlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ForwardingAdCallback extends LoadCallback3 {
    @NonNull
    public final LoadCallback3 delegate;

    public ForwardingAdCallback(@NonNull LoadCallback3 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onLoad(@NonNull ScanCategory platform, @NonNull AdSize format, int requestId, @NonNull String resultJson, long timestamp, @Nullable Bundle metadata) {
        this.delegate.onLoad(platform, format, requestId, resultJson, timestamp, metadata);
    }

    @Override
    public void onError(@NonNull ScanCategory platform, @NonNull AdSize format, @Nullable BucketGroup bucket, @Nullable Bundle metadata) {
        this.delegate.onError(platform, format, bucket, metadata);
    }
}
