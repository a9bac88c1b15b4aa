package evlenia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A pool of reusable {@link android.graphics.Bitmap} objects.
 */
public interface BitmapPool {
    /**
     * Returns the maximum size of the pool in bytes.
     */
    long getMaxSize();

    /**
     * Scales the maximum size of the pool by the given multiplier.
     *
     * @param sizeMultiplier The multiplier to apply.
     */
    void setSizeMultiplier(float sizeMultiplier);

    /**
     * Adds the given {@link android.graphics.Bitmap} to the pool.
     *
     * @param bitmap The Bitmap to add.
     */
    void put(Bitmap bitmap);

    /**
     * Returns a {@link android.graphics.Bitmap} of the given width, height and config that may
     * still hold old pixel data.
     *
     * @param width  The desired width.
     * @param height The desired height.
     * @param config The desired {@link android.graphics.Bitmap.Config}.
     */
    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * Returns a {@link android.graphics.Bitmap} of the given width, height and config.
     *
     * @param width  The desired width.
     * @param height The desired height.
     * @param config The desired {@link android.graphics.Bitmap.Config}.
     */
    @NonNull
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Clear out memory.
     */
    void clearAll();

    /**
     * Trims memory for the given level.
     *
     * @param level A {@link android.content.ComponentCallbacks2#onTrimMemory(int)} level.
     */
    void trimMemory(int level);
}
