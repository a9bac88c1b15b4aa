/*
 * Wraps another LoadCallback3 and passes each load and error callback to it unchanged, with the
 * same arguments, so a loader can be given this wrapper while the wrapped callback still receives
 * the results.
 */
package evlenia;

import android.os.Bundle;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForwardingCallback extends LoadCallback3 {
    public final LoadCallback3 delegate;

    @Override
    public void onLoad(@NotNull AdRequest viewModel, @NotNull AdSize strategy, int sessionId, @NotNull String targetUrl, long delayMillis, @Nullable Bundle extras) {
        this.delegate.onLoad(viewModel, strategy, sessionId, targetUrl, delayMillis, extras);
    }

    @Override
    public void onError(@NotNull AdRequest viewModel, @NotNull AdSize strategy, @Nullable BucketGroup config, @Nullable Bundle extras) {
        this.delegate.onError(viewModel, strategy, config, extras);
    }

    /**
     * The delegate is stored as given; a null delegate makes both callbacks throw when they are
     * invoked.
     */
    public ForwardingCallback(LoadCallback3 delegate) { this.delegate = delegate; }
}
