/*
 * Shows short toasts from text or a string resource using AppEnvironment's context; showToast only
 * forwards to show(int).
 */
package evlenia;

import android.widget.Toast;

public class ToastUtil {
    public static void show(CharSequence text) {
        Toast.makeText(AppEnvironment.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppEnvironment.getContext().getText(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
