package evlenia;

import android.content.Context;

/**
 * Keeps the screen density the ad-measurement code converts view sizes with.
 */
public final class DataInitializer {
    public static float density = 1f;

    public static void init(Context context) {
        if (context != null) density = context.getResources().getDisplayMetrics().density;
    }
}
