/*
 * Glide Resource that holds one Drawable: get hands out fresh copies from its constant state, and
 * initialize readies a bitmap for drawing.
 */
package evlenia;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableWrapper<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableWrapper(T drawable)
    {
        this.drawable = Checks.requireNonNull(drawable);
    }

    @NonNull
    @Override
    public final T get() {
        // With a constant state, each caller gets a new Drawable that shares that state. Without
        // one, every caller gets this same instance.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return (T) constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        // Only bitmap and GIF drawables are prepared, and for a GIF only its first frame.
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
