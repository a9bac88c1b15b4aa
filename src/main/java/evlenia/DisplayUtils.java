/*
 * Static helpers that change an activity window's alpha, draw a centred white text watermark on a
 * copy of a bitmap resource, and convert dp or sp values to pixels from the display metrics; none
 * of them keeps state.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        // Changing the copied attributes has no effect until they are written back to the window.
        activity.getWindow().setAttributes(layoutParams);
    }

    public static Bitmap createWatermarkBitmap(Context context, int drawableId, String watermark) {
        Resources res = context.getResources();
        float scale = res.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(res, drawableId);
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // A decoded resource is normally immutable, so a mutable copy is made for the Canvas to
        // draw on; a null config falls back to ARGB_8888.
        bitmap = bitmap.copy(config, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Twelve units scaled by density, so a density of 2.0 gives 24 px.
        int textSize = (int) (12 * scale);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), bounds);
        // Centres the text: a 200x100 bitmap with 60x20 text bounds gives x 70 and baseline y 60,
        // which is drawn 5 px higher at 55.
        int x = (bitmap.getWidth() - bounds.width()) / 2;
        int y = (bitmap.getHeight() + bounds.height()) / 2;
        canvas.drawText(watermark, x, y - 5, paint);
        return bitmap;
    }


    /**
     * 将dp值转换为px值
     *
     * @param context  上下文
     * @param dipValue dp值
     * @return px值
     */
    public static float dpToPx(Context context, final float dipValue)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dipValue * metrics.density;
    }

    /**
     * 将sp值转换为px值
     *
     * @param context  上下文
     * @param spValue sp值
     * @return px值
     */
    public static float spToPx(Context context, final float spValue)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity also includes the user's font scale, so 10 sp at density 2 with a font
        // scale of 1.5 gives 30 px.
        return spValue * metrics.scaledDensity;
    }
}
