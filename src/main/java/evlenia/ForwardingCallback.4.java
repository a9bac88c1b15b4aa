package evlenia;

import android.os.Bundle;

public final class ForwardingCallback extends LoadCallback3 {
    public final LoadCallback3 delegate;

    @Override
    public void onLoad(@eterosb AdRequest viewModel, @eterosb AdSize strategy, int sessionId, @eterosb String targetUrl, long delayMillis, @brorto Bundle extras) {
        this.delegate.onLoad(viewModel, strategy, sessionId, targetUrl, delayMillis, extras);
    }

    @Override
    public void onError(@eterosb AdRequest viewModel, @eterosb AdSize strategy, @brorto BucketGroup config, @brorto Bundle extras) {
        this.delegate.onError(viewModel, strategy, config, extras);
    }

    public ForwardingCallback(LoadCallback3 delegate) { this.delegate = delegate; }
}
