/*
 * Passes both callbacks unchanged to a delegate LoadCallback3, giving callers a separate object
 * that forwards to their callback.
 */
package evlenia;

import android.os.Bundle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadListenerWrapper extends LoadCallback3 {
    public final LoadCallback3 callback;

    /**
     * The delegate is not checked, so a null one fails on the first forwarded call.
     */
    public LoadListenerWrapper(LoadCallback3 delegate) {
        this.callback = delegate;
    }

    @Override
    public void onLoad(@NotNull ScanCategory request, @NotNull AdSize source, int count, @NotNull String name, long size, @Nullable Bundle extras) {
        callback.onLoad(request, source, count, name, size, extras);
    }

    @Override
    public void onError(@NotNull ScanCategory request, @NotNull AdSize source, @Nullable BucketGroup group, @Nullable Bundle extras) {
        this.callback.onError(request, source, group, extras);
    }
}
