/*
 * Glide bitmap transformation that rounds each of the four corners with its own radius. The four
 * radii are fixed at construction. They drive equals, hashCode and the disk cache key, so Glide's
 * memory and disk caches keep bitmaps rounded with different radius sets apart. The actual drawing
 * is delegated to TransformationUtils.roundedCorners, which takes its output bitmap from the pool.
 */
package evlenia;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 支持对每个圆角进行单独设置的 {@link BitmapTransformation}。
 */
public final class GranularRoundedCorners extends BitmapTransformation {

  public static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
  /**
   * ID encoded with Key.CHARSET; it is fed into the digest before the radii, so another
   * transformation with the same four floats still yields a different disk key.
   */
  public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
  public final float topLeft;
  public final float topRight;
  public final float bottomRight;
  public final float bottomLeft;

  public GranularRoundedCorners(float topLeft, float topRight,
                                float bottomRight, float bottomLeft) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof GranularRoundedCorners) {
      GranularRoundedCorners that = (GranularRoundedCorners) o;
      // Radii are compared with exact float equality, corner by corner, in the same order the
      // constructor takes them.
      return topLeft == that.topLeft
          && topRight == that.topRight
          && bottomRight == that.bottomRight
          && bottomLeft == that.bottomLeft;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with a fixed constant combined with topLeft's hash, then folds in topRight,
    // bottomRight and bottomLeft in turn, so swapping two radii usually changes the hash.
    int result = Util.hashCode(-2013597734, Util.hashCode(topLeft));
    result = Util.hashCode(topRight, result);
    result = Util.hashCode(bottomRight, result);
    return Util.hashCode(bottomLeft, result);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // Four floats of 4 bytes each make 16 bytes, written big-endian by ByteBuffer's default order
    // as topLeft, topRight, bottomRight, bottomLeft.
    byte[] radiusData = ByteBuffer.allocate(4 * 4)
        .putFloat(topLeft)
        .putFloat(topRight)
        .putFloat(bottomRight)
        .putFloat(bottomLeft).array();
    messageDigest.update(radiusData);
  }

  @Override
  public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                      int outHeight) {
    // Radii are passed in constructor order; outWidth and outHeight do not affect the result.
    return TransformationUtils.roundedCorners(pool, toTransform,
        topLeft, topRight, bottomRight, bottomLeft);
  }
}
