/*
 * Draws one bitmap as a layer. The bitmap comes from an image value callback when one is set and
 * yields a value, otherwise from ImageCache by the layer's ref id. Drawing and bounds both scale
 * the bitmap's pixel size by PathRenderer.getScale(), and addValueCallback swaps static animations
 * in or out for the color filter and the image.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapLayer extends BaseLayer {
  public final Paint paint = new XfermodePaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public final Rect src = new Rect();
  public final Rect dst = new Rect();

  @Nullable public BaseKeyframeAnimation<Bitmap, Bitmap> bitmapAnimation;
  @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public BitmapLayer(ViewHost host, LayerModel layerModel) {
    super(host, layerModel);
  }

  @Override
  public void draw(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Bitmap bitmap = getBitmap();
    // Drawing a recycled bitmap throws, so both missing and recycled bitmaps are skipped.
    if (bitmap == null || bitmap.isRecycled()) {
      return;
    }

    // The destination size is the pixel size times this scale, truncated to int: width 201 at 0.5
    // gives 100.
    float invScale = PathRenderer.getScale();

    paint.setAlpha(parentAlpha);
    // The paint's color filter changes only while a color filter animation is set.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    // save and restore keep the parent matrix from affecting later drawing on this canvas.
    canvas.save();
    canvas.concat(parentMatrix);

    src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    dst.set(0, 0, (int) (bitmap.getWidth() * invScale), (int) (bitmap.getHeight() * invScale));
    canvas.drawBitmap(bitmap, src, dst, paint);

    canvas.restore();
  }

  @Nullable
  public final Bitmap getBitmap() {
    // A null animated value falls back to the cached image for the layer's ref id.
    if (bitmapAnimation != null) {
      Bitmap animBitmap = bitmapAnimation.getValue();
      if (animBitmap != null) {
        return animBitmap;
      }
    }

    String refId = layerModel.getRefId();

    Bitmap bitmap = ImageCache.fetch(refId);
    return bitmap;
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransformation) {
    super.getBounds(outBounds, parentMatrix, applyParentTransformation);
    Bitmap bitmap = getBitmap();
    if (bitmap == null) {
      return;
    }
    float invScale = PathRenderer.getScale();
    // The base bounds are replaced by the scaled bitmap rectangle, then mapped through
    // boundsMatrix into the caller's space.
    outBounds.set(0, 0, bitmap.getWidth() * invScale, bitmap.getHeight() * invScale);
    boundsMatrix.mapRect(outBounds);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LayerProperty.COLOR_FILTER) {
      // A null callback removes the override, so getBitmap and draw return to their default
      // sources.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new StaticKeyframeAnimation<>(callback);
      }
    } else if (property == LayerProperty.IMAGE) {
      if (callback == null) {
        bitmapAnimation = null;
      } else {
        bitmapAnimation = new StaticKeyframeAnimation<>(callback);
      }
    }
  }
}
