/*
 * Connects image-loading lifecycle callbacks to an ImageView. Start, failure and clear events
 * first empty the current resource, then show the given drawable with setImageDrawable. A ready
 * resource goes to the subclass's setResource, unless a data fetcher's transition takes it over.
 * An Animatable resource is kept in the animatable field and started; onStart and onStop resume
 * and pause it, and failure and clear stop it first.
 */
package evlenia;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements DataFetcher.DecoderHolder {

    @Nullable
    public Animatable animatable;

    @Deprecated
    public ImageViewTarget(ImageView imageView, boolean flag) {
        super(imageView, flag);
    }

    /**
     * Replaces the stored animatable on every call: an Animatable resource is saved and started,
     * and anything else, including null, clears the field so onStart and onStop never act on an
     * earlier animation.
     */
    public final void maybeStartAnimation(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            Animatable animatable = (Animatable) resource;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    public abstract void setResource(@Nullable Z resource);

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        super.onLoadFailed(drawable);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        // Passing null calls setResource(null) and also nulls the animatable field through
        // maybeStartAnimation, and only then is the error drawable put on the view.
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        super.onLoadStarted(drawable);
        // Clears the resource before showing the placeholder, so the placeholder replaces it
        // rather than being overwritten by it.
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable DataFetcher<? super Z> dataFetcher) {
        // With no fetcher, or when handleTransition returns false, the resource is set directly;
        // when the transition handles it, only the animation check runs.
        if (dataFetcher == null || !dataFetcher.handleTransition(resource, this)) {
            setResourceInternal(resource);
        } else {
            maybeStartAnimation(resource);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        super.onLoadCleared(drawable);
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResourceInternal(null);
        setDrawable(drawable);
    }

    /**
     * Every resource change goes through here so the view content and the animatable field are
     * updated together.
     */
    public final void setResourceInternal(@Nullable Z resource) {
        setResource(resource);
        maybeStartAnimation(resource);
    }

    @Override
    @Nullable
    public Drawable getCurrentDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public ImageViewTarget(ImageView view) {
        super(view);
    }
}
