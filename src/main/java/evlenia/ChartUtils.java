package evlenia;

import android.content.res.Resources;

/** The chart copies' helpers (MPAndroidChart's Utils). */
public final class ChartUtils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
