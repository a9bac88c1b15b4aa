/*
 * A Glide bitmap transformation that rounds all four corners by a fixed pixel radius. The corner
 * type plays no part in the drawing; it only feeds the cache key, equality and hash.
 */
package evlenia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a bitmap's corners with the given radius in pixels.
 */
public final class RoundedCornersTransform extends BitmapTransformation {

    public enum CornerType {
        ALL
    }

    public final int radius;
    public final CornerType cornerType;

    public RoundedCornersTransform(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The target width and height are ignored, so the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key combines the class name, radius and corner type; radius 8 with ALL gives
        // "RoundedCornersTransform8ALL".
        messageDigest.update(("RoundedCornersTransform" + radius + cornerType).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the same two fields as the cache key, so two equal transforms share cached
        // results.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // With radius 8, the hash is 248 plus the corner type's hash.
        return 31 * radius + cornerType.hashCode();
    }
}
