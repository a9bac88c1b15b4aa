/*
 * Progress indicator drawable that pairs a DrawingDelegate, which sizes and paints the shapes,
 * with IndicatorAnimators, which supply per-segment offsets and colors. Both setters link the
 * object back to this drawable, and the constructor calls them. draw paints the track, then one
 * indicator segment per animator color, using offset pairs from the animators.
 * setVisibleWithAnimation cancels or starts the animators after the base class updates visibility.
 */
package evlenia;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class IndicatorDrawable<S extends IndicatorSpec> extends BaseDrawable {

    public DrawingDelegate<S> delegate;
    public IndicatorAnimators<ObjectAnimator> animators;

    public IndicatorDrawable(@NonNull Context context, @NonNull IndicatorSpec spec, @NonNull DrawingDelegate<S> delegate,
                              @NonNull IndicatorAnimators<ObjectAnimator> animators) {
        super(context, spec);
        setDelegate(delegate);
        setAnimators(animators);
    }

    @NonNull
    public static IndicatorDrawable<CircularSpec> createCircular(@NonNull Context context, @NonNull CircularSpec spec) {
        // indicatorType 0 selects the determinate animator and any other value the indeterminate
        // one; the linear factory always uses an indeterminate animator.
        return new IndicatorDrawable<>(context, spec, new CircularDelegate(spec),
                (spec.indicatorType == 0)
                        ? new CircularDeterminateAnimator(spec)
                        : new CircularIndeterminateAnimator(context, spec));
    }

    @NonNull
    public static IndicatorDrawable<LinearSpec> createLinear(@NonNull Context context, @NonNull LinearSpec spec) {
        return new IndicatorDrawable<>(
                context, spec, new LinearDelegate(spec), new LinearIndeterminateAnimator(spec));
    }

    public void setDelegate(@NonNull DrawingDelegate<S> delegate) {
        this.delegate = delegate;
        // attach runs on every assignment, including the one from the constructor.
        delegate.attach(this);
    }

    @NonNull
    public DrawingDelegate<S> getDelegate() {
        return delegate;
    }

    @NonNull
    public IndicatorAnimators<ObjectAnimator> getAnimators() {
        return animators;
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getPreferredHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getPreferredWidth();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The Rect only receives the canvas clip bounds that getClipBounds fills in.
        Rect globalBounds = new Rect();
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(globalBounds)) {
            // Escape if bounds are empty, clip does not intersect with current bounds or it is not
            // visible.
            return;
        }

        // save pairs with restore at the end, so changes the delegate makes in prepareCanvas do
        // not leak to later drawing.
        canvas.save();
        delegate.drawTrack(canvas, getTrackThickness());

        delegate.prepareCanvas(canvas, paint);
        // Segment i reads offsets[2i] and offsets[2i+1], so three colors read offsets 0 to 5;
        // offsets must hold at least twice as many entries as colors.
        for (int i = 0; i < animators.colors.length; i++) {
            delegate.drawIndicator(
                    canvas, paint, animators.offsets[i * 2], animators.offsets[i * 2 + 1], animators.colors[i]);
        }

        canvas.restore();
    }

    @Override
    public boolean setVisibleWithAnimation(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleWithAnimation(visible, restart, animate);
        // Checked after the base call, so animators are cancelled whenever the drawable is not
        // running, including after a hide.
        if (!isRunning()) {
            animators.cancel();
        }
        AnimatorScaleUtils.refreshScale(context.getContentResolver());
        // The animators start only for an animated show; a show with animate false leaves them
        // stopped.
        if (visible && animate) {
            animators.start();
        }
        return changed;
    }

    public void setAnimators(@NonNull IndicatorAnimators<ObjectAnimator> animators) {
        this.animators = animators;
        // The back-link lets the animators reach this drawable; as with the delegate, it is set on
        // each assignment.
        animators.setDrawable(this);
    }
}
