/*
 * Converts dp using the system display density (2.0 turns 8 dp into 16 px) and reports the API
 * level.
 */
package evlenia;

import android.content.res.Resources;
import android.os.Build;

/** The chart copies' helpers (MPAndroidChart's Utils). */
public final class ChartUtils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
