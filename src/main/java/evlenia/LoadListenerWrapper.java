package evlenia;

import android.os.Bundle;
import org.jetbrains.annotations.NotNull;

public final class LoadListenerWrapper extends LoadCallback3 {
    public final LoadCallback3 callback;

    public LoadListenerWrapper(LoadCallback3 delegate) {
        this.callback = delegate;
    }

    @Override
    public void onLoad(@NotNull ScanCategory request, @NotNull AdSize source, int count, @NotNull String name, long size, @brorto Bundle extras) {
        callback.onLoad(request, source, count, name, size, extras);
    }

    @Override
    public void onError(@NotNull ScanCategory request, @NotNull AdSize source, @brorto BucketGroup group, @brorto Bundle extras) {
        this.callback.onError(request, source, group, extras);
    }
}
