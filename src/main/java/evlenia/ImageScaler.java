/*
 * Resizes drawables and image views so their pixel size stays within the screen size times a scale
 * taken from AdConfig4. scaleToScreen and scaleImageView both get a target size from
 * calculateScaledSize. scaleToScreen rasterizes through drawableToBitmap and stretches the result
 * with a matrix, while scaleImageView draws the drawable straight into a bitmap of the target
 * size. All methods are static and keep no state.
 */
package evlenia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImageScaler {

    public static final String TAG = ByteArrayDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Scales each axis on its own, so the aspect ratio changes when the two ratios differ; for
     * example, 200x100 to 100x100 gives scales 0.5 and 1.0. The intrinsic size must be positive,
     * because it is the divisor here and createBitmap rejects sizes below 1.
     */
    public static Drawable scaleDrawable(Drawable drawable, int targetWidth, int targetHeight) {
        int oldWidth = drawable.getIntrinsicWidth();
        int oldHeight = drawable.getIntrinsicHeight();

        Bitmap sourceBitmap = drawableToBitmap(drawable);

        float scaleWidth = (float) targetWidth / oldWidth;
        float scaleHeight = (float) targetHeight / oldHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, oldWidth, oldHeight, matrix, true);

        return new BitmapDrawable(null, scaledBitmap);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Opaque drawables use RGB_565 at 2 bytes per pixel, and all others keep alpha with
        // ARGB_8888 at 4 bytes.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the bounds of the passed drawable, and they stay set after the method
        // returns.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    public static Drawable scaleToScreen(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        int oldWidth = drawable.getIntrinsicWidth();
        int oldHeight = drawable.getIntrinsicHeight();

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        int[] newSize = calculateScaledSize(oldWidth, oldHeight, screenWidth, screenHeight);

        return scaleDrawable(drawable, newSize[0], newSize[1]);
    }

    public static void scaleImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }

        int oldWidth = drawable.getIntrinsicWidth();
        int oldHeight = drawable.getIntrinsicHeight();

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();

        int[] newSize = calculateScaledSize(oldWidth, oldHeight, screenWidth, screenHeight);

        // Redraw the drawable into a bitmap of the new size
        Bitmap scaledBitmap = Bitmap.createBitmap(newSize[0], newSize[1],
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(scaledBitmap);
        // As in drawableToBitmap, the drawable keeps these new bounds after the call.
        drawable.setBounds(0, 0, newSize[0], newSize[1]);
        drawable.draw(canvas);

        imageView.setImageBitmap(scaledBitmap);
    }

    // Shrinks the size to fit the screen times the configured scale, keeping the aspect ratio.
    public static int[] calculateScaledSize(int oldWidth, int oldHeight, int screenWidth, int screenHeight) {
        double scale = AdConfig4.getInstance() != null ? AdConfig4.getInstance().getScale() : 1;

        int[] newSize = new int[2];
        int newWidth = oldWidth;
        int newHeight = oldHeight;

        // With scale 1 and a 1080x1920 screen, a 2160x1920 image gives widthScale 2.0 and
        // heightScale 1.0, so the factor is 2.0 and the result is 1080x960. Sizes already within
        // the limit come back unchanged, so images are never enlarged.
        if (newWidth > screenWidth * scale || newHeight > screenHeight * scale) {
            double widthScale = newWidth / scale / (double) screenWidth;
            double heightScale = newHeight / scale / (double) screenHeight;

            double scaleFactor = Math.max(widthScale, heightScale);
            // The int cast truncates, so a result can fall one pixel short of the exact ratio.
            newWidth = (int) (newWidth / scaleFactor);
            newHeight = (int) (newHeight / scaleFactor);
        }

        newSize[0] = newWidth;
        newSize[1] = newHeight;
        return newSize;
    }

    public static void scaleImagesIn(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            scaleImageView((ImageView) view);
        } else if (view instanceof ViewGroup) {
            // Descends only through child 0 of each ViewGroup, so at most one ImageView is scaled;
            // an empty group gives null, which ends the walk.
            scaleImagesIn(((ViewGroup) view).getChildAt(0));
        }
    }

    /**
     * Read again from the display metrics of AppEnvironment's context on each call, in pixels.
     */
    public static int getScreenWidth() {
        return AppEnvironment.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppEnvironment.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
