package evlenia;

import android.os.Bundle;

public final class LoadListenerWrapper extends LoadCallback3 {
    public final LoadCallback3 callback;

    public LoadListenerWrapper(LoadCallback3 delegate) {
        this.callback = delegate;
    }

    @Override
    public void onLoad(@eterosb ScanCategory request, @eterosb AdSize source, int count, @eterosb String name, long size, @brorto Bundle extras) {
        callback.onLoad(request, source, count, name, size, extras);
    }

    @Override
    public void onError(@eterosb ScanCategory request, @eterosb AdSize source, @brorto BucketGroup group, @brorto Bundle extras) {
        this.callback.onError(request, source, group, extras);
    }
}
