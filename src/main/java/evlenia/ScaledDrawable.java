package evlenia;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Draws another drawable scaled to fit this one's bounds with its aspect ratio kept and centered,
 * while reporting a fixed intrinsic size of its own. The wrapped drawable stays at its intrinsic
 * bounds; each setBounds recomputes a matrix mapping those onto the new bounds, and draw applies
 * it to the canvas. FitState carries the wrapped drawable's constant state plus the fixed width
 * and height, so newDrawable and mutate yield copies of the same size. Most other calls go
 * straight to the wrapped drawable.
 */
public class ScaledDrawable extends Drawable {
    public Drawable drawable;
    public final Matrix matrix;
    public boolean mutated;
    /**
     * Its width and height are what getIntrinsicWidth and getIntrinsicHeight return, not the
     * wrapped drawable's size.
     */
    public FitState state;
    public final RectF targetRect;
    /**
     * sourceRect is fixed at construction from the wrapped intrinsic size; targetRect follows this
     * drawable's bounds.
     */
    public final RectF sourceRect;

    public static final class FitState extends ConstantState {
        public final int height;
        public final int width;

        public final ConstantState wrapped;

        public FitState(FitState state) {
            this(state.wrapped, state.width, state.height);
        }

        public FitState(ConstantState wrapped, int width, int height) {
            this.wrapped = wrapped;
            this.width = width;
            this.height = height;
        }

        @Override
        @NonNull
        public Drawable newDrawable(Resources res) {
            return new ScaledDrawable(this, this.wrapped.newDrawable(res));
        }

        @Override
        @NonNull
        public Drawable newDrawable() {
            return new ScaledDrawable(this, this.wrapped.newDrawable());
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no changing configurations whatever the wrapped drawable says.
            return 0;
        }
    }

    public ScaledDrawable(Drawable drawable, int width, int height) {
        // The width and height given become this drawable's intrinsic size.
        this(new FitState(drawable.getConstantState(), width, height), drawable);
    }

    public ScaledDrawable(FitState state, Drawable wrapped) {
        this.state = Checks.notNull(state);
        this.drawable = Checks.notNull(wrapped);
        // The wrapped drawable's bounds stay at its intrinsic size; scaling is done only by the
        // matrix at draw time.
        wrapped.setBounds(0, 0, wrapped.getIntrinsicWidth(), wrapped.getIntrinsicHeight());
        this.matrix = new Matrix();
        this.sourceRect = new RectF(0.0f, 0.0f, (float) wrapped.getIntrinsicWidth(), (float) wrapped.getIntrinsicHeight());
        this.targetRect = new RectF();
    }

    // Fits the wrapped drawable's intrinsic size into the bounds, centered.
    public final void updateMatrix() {
        // Example: a 100x50 source into bounds (0,0,200,200) scales by min(2,4)=2 to 200x100 and
        // shifts down 50, drawing at (0,50)-(200,150).
        this.matrix.setRectToRect(this.sourceRect, this.targetRect, Matrix.ScaleToFit.CENTER);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.targetRect.set((float) left, (float) top, (float) right, (float) bottom);
        updateMatrix();
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        this.targetRect.set(bounds);
        updateMatrix();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Saving and restoring keeps the matrix from affecting later drawing on the same canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int i  ) {
        this.drawable.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setColorFilter(int color, @NonNull PorterDuff.Mode mode) {
        this.drawable.setColorFilter(color, mode);
    }

    @Override
    public void clearColorFilter() {
        this.drawable.clearColorFilter();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return this.drawable.setVisible(visible, restart);
    }

    @Override
    @RequiresApi(19)
    public int getAlpha() {
        return this.drawable.getAlpha();
    }

    @Override
    @Deprecated
    public void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        // Invalidation and scheduling go to both this drawable's callback and the wrapped
        // drawable's.
        this.drawable.invalidateSelf();
    }

    @Override
    public void scheduleSelf(@NonNull Runnable what, long when) {
        super.scheduleSelf(what, when);
        this.drawable.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleSelf(@NonNull Runnable what) {
        super.unscheduleSelf(what);
        this.drawable.unscheduleSelf(what);
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    @NonNull
    public Drawable mutate() {
        // Runs once, and only when the base mutate returns this; then the wrapped drawable and the
        // state are copied so later changes do not reach drawables sharing the old state.
        if (!this.mutated && super.mutate() == this) {
            this.drawable = this.drawable.mutate();
            this.state = new FitState(this.state);
            this.mutated = true;
        }
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.state.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.state.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        return this.drawable.getPadding(padding);
    }

    @Override
    @NonNull
    public Drawable getCurrent() {
        return this.drawable.getCurrent();
    }

    @Override
    public ConstantState getConstantState() {
        // Copies made from this state share the fixed size and wrap a new drawable built from the
        // wrapped constant state.
        return this.state;
    }

    @Override
    public Callback getCallback() {
        // Returns the wrapped drawable's callback, not this one's.
        return this.drawable.getCallback();
    }

    @Override
    public int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }
}
