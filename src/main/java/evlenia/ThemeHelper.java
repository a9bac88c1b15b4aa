/*
 * Builds a themed context from view attributes. wrapContext asks resolveStyle for a theme overlay
 * style and wraps the context in a ContextThemeWrapper with it, unless the context already carries
 * that theme. It then applies the view's own theme attribute on top. A zero overlay or an already
 * matching wrapper returns the original context.
 */
package evlenia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.peltalio.browser.R;

public class ThemeHelper {
    /**
     * Index order matters: resolveThemeStyle reads slot 0 as the android theme and slot 1 as the
     * app theme.
     */
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] STYLE_ATTRS = new int[]{R.attr.themeOverlay};

    @StyleRes
    public static int resolveThemeStyle(@NonNull Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // The android attribute wins; with 0 and X the result is X, and with both 0 it is 0.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    @StyleRes
    public static int resolveStyle(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i, @StyleRes int i2) {
        // Reads themeOverlay from the attributes, falling back to default style attribute i and
        // then default style i2; 0 means none was found.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @NonNull
    public static Context wrapContext(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i, @StyleRes int i2) {
        i = resolveStyle(context, attributeSet, i, i2);
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == i;
        if (i != 0) {
            if (!z) {
                ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, i);
                int resolveThemeStyle = resolveThemeStyle(context, attributeSet);
                if (resolveThemeStyle != 0) {
                    // Passing force as true lets the view's theme override values set by the
                    // overlay.
                    contextThemeWrapper.getTheme().applyStyle(resolveThemeStyle, true);
                }
                return contextThemeWrapper;
            }
        }
        return context;
    }
}
