package evlenia;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Resource helpers for views; the int and Object parameters stand for Kotlin's default-argument mask. */
public final class ResourceUtils {
    private ResourceUtils() {}

    public static String getString(int resId, String arg, int mask, Object marker) {
        return CommonExtKt.getStringOrArgDefault(resId, arg, mask, marker);
    }

    public static void applyTextColor(int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
