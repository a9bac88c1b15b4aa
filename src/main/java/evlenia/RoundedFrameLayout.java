/*
 * A FrameLayout that supports the material circular reveal. It forwards reveal state, the scrim
 * color, the overlay and the cache to a CircularRevealHelper that it owns. Drawing and opacity
 * also go through the helper. The helper calls back through actualDraw and actualIsOpaque to get
 * the plain FrameLayout behaviour.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class RoundedFrameLayout extends FrameLayout implements CircularRevealWidget {

    @NonNull
    public final CircularRevealHelper delegate = new CircularRevealHelper(this);

    public RoundedFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCircularRevealScrimColor() {
        return delegate.getCircularRevealScrimColor();
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int shadowColor) {
        delegate.setCircularRevealScrimColor(shadowColor);
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        delegate.setCircularRevealOverlayDrawable(drawable);
    }

    @Override
    public void destroyCircularRevealCache() {
        delegate.destroyCircularRevealCache();
    }

    @Override
    public void buildCircularRevealCache() {
        delegate.buildCircularRevealCache();
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // Goes straight to FrameLayout so that the helper's callback does not re-enter the
        // overridden draw and recurse.
        super.draw(canvas);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(@NonNull Canvas canvas) {
        // The field is still null if this runs from inside the superclass constructor, because
        // field initializers have not run yet; the plain FrameLayout drawing covers that case.
        if (delegate != null) {
            delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean actualIsOpaque() {
        // Gives the helper the unmodified FrameLayout opacity, bypassing the override below.
        return super.isOpaque();
    }

    @Override
    public boolean isOpaque() {
        // Guards against a null helper for the same reason as draw: calls made during superclass
        // construction happen before the field is assigned.
        if (delegate != null) {
            return delegate.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo backgroundHolder) {
        delegate.setRevealInfo(backgroundHolder);
    }

    @Nullable
    @Override
    public RevealInfo getRevealInfo() {
        return delegate.getRevealInfo();
    }

    @Nullable
    @Override
    public Drawable getCircularRevealOverlayDrawable() {
        return delegate.getCircularRevealOverlayDrawable();
    }

}
