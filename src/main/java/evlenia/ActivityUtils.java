package evlenia;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Screen helpers: whether a screen is still alive, click handlers given as functions.
 */
public final class ActivityUtils {
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void setOnClick(View view, Function1<? super View, ?> onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
