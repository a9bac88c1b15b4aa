package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

public final class ThemeUtils {

    /**
     * Apply theme resource to the current context.
     *
     * @param context Context to apply theme
     * @param theme   Theme resource ID
     */
    public static void applyTheme(@NonNull final Context context, @StyleRes final int theme) {
        context.getTheme().applyStyle(theme, true);
        if (context instanceof Activity) {
            final Resources.Theme activityTheme = ThemeUtils.getActivityTheme((Activity) context);
            if (activityTheme != null) activityTheme.applyStyle(theme, true);
        }
    }

    /**
     * Get the theme of the context of the activity's decor view.
     *
     * @param activity Activity to get theme of
     * @return The theme of the decor view's context, {@code null} if the window, the decor view
     * or its context is {@code null}
     */
    @Nullable
    public static Resources.Theme getActivityTheme(@NonNull final Activity activity) {
        final Window window = activity.getWindow();
        if (window == null) return null;
        final View decor = window.peekDecorView();
        if (decor == null) return null;
        final Context decorContext = decor.getContext();
        return decorContext == null ? null : decorContext.getTheme();
    }
}
