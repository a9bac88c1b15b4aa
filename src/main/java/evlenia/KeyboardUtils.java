/*
 * Hides the soft keyboard for a given view's window, or forces it to show through the application
 * context's input manager.
 */
package evlenia;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public final class KeyboardUtils {

    /**
     * getWindowToken is null for a detached view, and then there is no window to hide the keyboard
     * from.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) com.peltalio.browser.PowerApplication.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
            // showing can hide it instead.
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
