/*
 * Draws drawables into bitmaps and rescales them so images fit within a fraction of the screen set
 * by AdConfig4's scale. computeScaledSize picks the target size from the screen metrics.
 * resizeDrawable scales a drawable to that size through drawableToBitmap and a Matrix.
 * scaleImageView and scaleImagesIn redraw an ImageView's drawable at that size and set the result
 * as its bitmap.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageUtils
{

    public static final String TEXT = TextDecoder.decode(new byte[]{}, new byte[]{});

    public ImageUtils()
    {
    }

    public static Drawable scaleDrawable(Drawable drawable, int i, int j)
    {
        int i1 = drawable.getIntrinsicWidth();
        int j1 = drawable.getIntrinsicHeight();
        Bitmap bitmap = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        // Per-axis factors from the intrinsic size to the requested i by j, e.g. a 200x100
        // drawable scaled to 100x50 gives 0.5 on each axis.
        matrix.postScale((float)i / (float)i1, (float)j / (float)j1);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, i1, j1, matrix, true);
        return new BitmapDrawable(null, scaled);
    }

    public static Bitmap drawableToBitmap(Drawable drawable)
    {
        int i = drawable.getIntrinsicWidth();
        int j = drawable.getIntrinsicHeight();
        Bitmap.Config config;
        // An opacity of -1 is PixelFormat.OPAQUE, which needs no alpha channel, so only opaque
        // drawables get the 16-bit RGB_565 config; all others use ARGB_8888.
        if (drawable.getOpacity() != -1)
            config = Bitmap.Config.ARGB_8888;
        else
            config = Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(i, j, config);
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are replaced here so that it fills the whole bitmap when drawn.
        drawable.setBounds(0, 0, i, j);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Drawable resizeDrawable(Drawable drawable)
    {
        if (drawable == null)
            return null;
        int ai[] = computeScaledSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), screenWidth(), screenHeight());
        return scaleDrawable(drawable, ai[0], ai[1]);
    }

    public static void scaleImageView(ImageView imageview)
    {
        Drawable drawable = imageview.getDrawable();
        if (drawable == null)
            return;
        int i = drawable.getIntrinsicWidth();
        int j = drawable.getIntrinsicHeight();
        int ai[] = computeScaledSize(i, j, screenWidth(), screenHeight());
        Bitmap.Config config;
        if (drawable.getOpacity() != -1)
            config = Bitmap.Config.ARGB_8888;
        else
            config = Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(ai[0], ai[1], config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, ai[0], ai[1]);
        drawable.draw(canvas);
        imageview.setImageBitmap(bitmap);
    }

    // Shrinks the size proportionally when it exceeds the bounds multiplied by the configured scale.
    public static int[] computeScaledSize(int i, int j, int k, int l)
    {
        double d1 = AdConfig4.getInstance().getScale();
        if ((double)i > (double)k * d1 || (double)j > (double)l * d1)
        {
            // The divisor is the larger of the two overshoot ratios, so both sides end up within
            // the scaled bounds and the aspect ratio holds. E.g. scale 0.5, screen 1080x1920,
            // image 1080x600: the limits are 540x960, d = max(2.0, 0.625) = 2.0, and the result is
            // 540x300.
            double d = Math.max(((double)i / d1) / (double)k, ((double)j / d1) / (double)l);
            j = (int)((double)j / d);
            i = (int)((double)i / d);
        }
        return (new int[] {
            i, j
        });
    }

    public static void scaleImagesIn(View view)
    {
        if (view == null)
            return;
        if (view instanceof ImageView)
        {
            scaleImageView((ImageView)view);
        } else
        if (view instanceof ViewGroup)
        {
            // Only the first child of a ViewGroup is followed, so images in its other children are
            // not scaled.
            view = ((ViewGroup)view).getChildAt(0);
            scaleImagesIn(view);
        }
    }

    public static int screenWidth()
    {
        return BrowserApp.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight()
    {
        return BrowserApp.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
