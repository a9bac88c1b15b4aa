/*
 * Reads values of theme attributes from a Context's theme, falling back to defaults or throwing
 * when a required attribute is missing. Each accessor goes through resolveTypedValue, then checks
 * the resolved TypedValue's type before using its data.
 */
package evlenia;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AttrResolver {
    public static int getAttrValueOr(@NonNull Context context, @AttrRes int attr, int defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        // Type 16 is TypedValue.TYPE_INT_DEC, so an attribute that resolves to any other type,
        // such as a color, also yields the default.
        return (value == null || value.type != 16) ? defaultValue : value.data;
    }

    public static int getAttrValueForView(@NonNull View view, @AttrRes int attr) {
        // The view's class name is the component named in the error message when the attribute is
        // missing.
        return requireAttrValue(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int requireAttrValue(@NonNull Context context, @AttrRes int attr, @NonNull String componentTag) {
        TypedValue value = resolveTypedValue(context, attr);
        // Unlike getAttrValueOr, any resolved type is accepted here; only an unresolved attribute
        // fails.
        if (value != null) {
            return value.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{componentTag, context.getResources().getResourceName(attr)}));
    }

    @Nullable
    public static TypedValue resolveTypedValue(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute pointing at another resource yields the
        // final value; null means the theme does not define it.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static boolean resolveBooleanAttr(@NonNull Context context, @AttrRes int attr, boolean defaultValue) {
        TypedValue value = resolveTypedValue(context, attr);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any nonzero data counts as true.
        return (value == null || value.type != 18) ? defaultValue : value.data != 0;
    }

    @Px
    public static int getDimensionAttr(@NonNull Context context, @AttrRes int attr, @DimenRes int defaultDimension) {
        TypedValue value = resolveTypedValue(context, attr);
        // Type 5 is TypedValue.TYPE_DIMENSION; getDimension converts units such as dp to pixels
        // with the display metrics, and the cast truncates the fraction.
        if (value != null && value.type == 5) {
            return (int) value.getDimension(context.getResources().getDisplayMetrics());
        }
        return (int) context.getResources().getDimension(defaultDimension);
    }

    public static boolean hasAttrData(@NonNull Context context, @AttrRes int attr, @NonNull String componentTag) {
        // Throws instead of returning false when the attribute is unresolved; returns false only
        // when it resolves to zero data.
        if (requireAttrValue(context, attr, componentTag) != 0) {
            return true;
        }
        return false;
    }

    @Px
    public static int getDefaultDimension(@NonNull Context context) {
        return getDimensionAttr(context, com.google.android.material.R.attr.minTouchTargetSize, com.google.android.material.R.dimen.mtrl_min_touch_target_size);
    }
}
