/*
 * Wraps a BitmapDrawable as a sized, initializable resource whose bitmap goes back to a shared
 * bitmap pool when the resource is recycled.
 */
package evlenia;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends DrawableWrapper<BitmapDrawable> implements Initializable {
    public final BitmapPool bitmapPool;

    public BitmapDrawableResource(final BitmapDrawable drawable, final BitmapPool bitmapPool) {
        super(drawable);
        this.bitmapPool = bitmapPool;
    }

    @Override
    public int getSize() {
        // Size is the byte size of the underlying bitmap, not of the drawable wrapper.
        return Util.getBitmapByteSize(this.drawable.getBitmap());
    }

    @Override
    public void initialize() {
        this.drawable.getBitmap().prepareToDraw();
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public void recycle() {
        // Hands the bitmap to the pool for reuse, so the drawable should not be drawn afterwards.
        this.bitmapPool.put(this.drawable.getBitmap());
    }
}
