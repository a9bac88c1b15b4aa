package evlenia;

import android.content.res.Resources;

public final class DensityUtils {
    public static int dpToPx(int dp) {
        return dp * (int) Resources.getSystem().getDisplayMetrics().density;
    }
}
