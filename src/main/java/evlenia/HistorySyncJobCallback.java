/*
 * Forwards onLoad and onError, with every argument unchanged, to the LoadCallback3 it wraps;
 * HistorySyncJobRunner hands this wrapper, not the caller's callback, to its loader.
 */
package evlenia;

import android.os.Bundle;

public final class HistorySyncJobCallback extends LoadCallback3 {
    /**
     * The delegate for every call, set once in the constructor.
     */
    public final LoadCallback3 callback;

    public HistorySyncJobCallback(LoadCallback3 callback) {
        this.callback = callback;
    }

    @Override // evlenia.LoadCallback3
    public void onLoad(@NonNull ScanCategory request, @NonNull AdSize adSize, int index, @NonNull String text, long time, @Nullable Bundle bundle) {
        this.callback.onLoad(request, adSize, index, text, time, bundle);
    }

    @Override // evlenia.LoadCallback3
    public void onError(@NonNull ScanCategory request, @NonNull AdSize adSize, @Nullable BucketGroup group, @Nullable Bundle bundle) {
        this.callback.onError(request, adSize, group, bundle);
    }
}
