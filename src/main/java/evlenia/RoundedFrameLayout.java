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

public class RoundedFrameLayout extends FrameLayout implements DelegatedDrawView {

    @NonNull
    public final DrawDelegate delegate = new DrawDelegate(this);

    public RoundedFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getRadius() {
        return delegate.getRadius();
    }

    @Override
    public void setShadowColor(@ColorInt int shadowColor) {
        delegate.setShadowColor(shadowColor);
    }

    @Override
    public void setCardBackground(@Nullable Drawable drawable) {
        delegate.setCardBackground(drawable);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void refresh() {
        delegate.refresh();
    }

    @Override
    public void drawWithoutDelegate(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(@NonNull Canvas canvas) {
        if (delegate != null) {
            delegate.draw(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public boolean isOpaqueDefault() {
        return super.isOpaque();
    }

    @Override
    public boolean isOpaque() {
        if (delegate != null) {
            return delegate.isOpaque();
        } else {
            return super.isOpaque();
        }
    }

    @Override
    public void setBackgroundHolder(@Nullable BackgroundHolder backgroundHolder) {
        delegate.setBackgroundHolder(backgroundHolder);
    }

    @Nullable
    @Override
    public BackgroundHolder getBackgroundHolder() {
        return delegate.getBackgroundHolder();
    }

    @Nullable
    @Override
    public Drawable getCardBackground() {
        return delegate.getCardBackground();
    }

}
