package evlenia;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 支持对每个圆角进行单独设置的 {@link BaseBitmapTransformation}。
 */
public final class GranularRoundedCorners extends BaseBitmapTransformation {

  public static final String ID = "com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners";
  public static final byte[] ID_BYTES = ID.getBytes(CacheKey.CHARSET);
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
      return topLeft == that.topLeft
          && topRight == that.topRight
          && bottomRight == that.bottomRight
          && bottomLeft == that.bottomLeft;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = CacheUtils.combineHash(-2013597734, CacheUtils.hashFloatDefault(topLeft));
    result = CacheUtils.hashFloat(topRight, result);
    result = CacheUtils.hashFloat(bottomRight, result);
    return CacheUtils.hashFloat(bottomLeft, result);
  }

  @Override
  public void updateCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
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
    return BitmapTransforms.roundCorners(pool, toTransform,
        topLeft, topRight, bottomRight, bottomLeft);
  }
}
