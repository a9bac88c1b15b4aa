/*
 * Forwards both onLoad and onError, with every argument unchanged, to the wrapped LoadCallback3;
 * ProfileSyncJobRunner passes this wrapper to its loader in place of the caller's callback.
 */
package evlenia;

import android.os.Bundle;

public final class ProfileSyncJobCallback extends LoadCallback3 {
    public final LoadCallback3 callback;

    public ProfileSyncJobCallback(LoadCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull ScanCategory request, @NonNull AdSize adSize, int index, @NonNull String text, long time, @Nullable Bundle bundle) {
        callback.onLoad(request, adSize, index, text, time, bundle);
    }

    @Override
    public void onError(@NonNull ScanCategory request, @NonNull AdSize adSize, @Nullable BucketGroup group, @Nullable Bundle bundle) {
        callback.onError(request, adSize, group, bundle);
    }
}
