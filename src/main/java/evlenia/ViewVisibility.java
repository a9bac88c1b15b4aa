package evlenia;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether a view is shown and some part of it lies on the screen (the home cards' exposure report).
 */
public final class ViewVisibility {
    public static boolean isVisibleOnScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
