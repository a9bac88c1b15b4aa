package evlenia;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Glide's ViewTarget for the project's Glide copy (ImageViewTarget's base): a target that shows its
 * resource, placeholders and error drawables in one view.
 */
public abstract class ViewTarget<T extends View, Z> implements DataFetcher.DecoderHolder {
    public final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    /** The flag (wait for layout before sizing) is not used here. */
    @Deprecated
    public ViewTarget(T view, boolean waitForLayout) {
        this(view);
    }

    @Override
    public T getView() {
        return view;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public abstract void onResourceReady(Z resource, DataFetcher<? super Z> transition);

    public abstract Drawable getCurrentDrawable();

    public abstract void setDrawable(Drawable drawable);
}
