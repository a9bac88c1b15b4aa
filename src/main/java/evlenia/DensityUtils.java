/*
 * Converts dp and sp lengths to whole pixels using the display density.
 */
package evlenia;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
    public static int dpToPx(int dp) {
        // The density is cast to int before multiplying, so a 2.75 density counts as 2 and 10 dp
        // gives 20 here, while the Context overload gives 28.
        return dp * (int) Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5f before the cast rounds positive results to nearest: 10 dp at 2.75 is 27.5,
        // plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
