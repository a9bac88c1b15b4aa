/*
 * Glide transformation that tints an image with one color by drawing it onto a same-size pooled
 * bitmap through a color filter; equality, hash and disk cache key all derive from that color, so
 * equal tints share cache entries.
 */
package evlenia;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class ColorFilterTransformation extends BaseTransformation {
    public static final String ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation.1";
    public static final int VERSION = 1;
    public final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The source config may be null; ARGB_8888 is used then so the pool always receives a
        // concrete config.
        Bitmap result = pool.get(width, height,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);

        prepareCanvasBitmap(toTransform, result);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // SRC_ATOP paints the color only where the source has pixels, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        return result;
    }

    @Override
    public String toString() {
        return "ColorFilterTransformation(color=" + this.color + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ColorFilterTransformation) {
            return ((ColorFilterTransformation) obj).color == this.color;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The same color gives the same hash, matching equals; color 1 gives 705373712 + 10 =
        // 705373722.
        return 705373712 + (this.color * 10);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Key bytes are the ID followed by the color in decimal, so each color gets its own disk
        // cache entry.
        messageDigest.update(new StringBuilder(ID).append(this.color).toString().getBytes(Key.CHARSET));
    }
}
