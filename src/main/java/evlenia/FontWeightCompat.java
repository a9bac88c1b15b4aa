/*
 * Builds a Typeface whose weight is shifted by the system font weight adjustment. It returns null
 * on API levels below 31 and when the adjustment is undefined (Integer.MAX_VALUE) or zero, meaning
 * no change applies.
 */
package evlenia;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.math.MathUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontWeightCompat {
    @Nullable
    public static Typeface applyWeightAdjustment(@NonNull Configuration config, @NonNull Typeface base) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int adjustment = config.fontWeightAdjustment;
        if (adjustment == Integer.MAX_VALUE) {
            return null;
        }
        if (config.fontWeightAdjustment == 0) {
            return null;
        }
        // The weight is clamped to 1..1000 and italic is kept. For example, 400 + 300 gives 700,
        // while 900 + 300 gives 1000.
        return Typeface.create(base, MathUtils.clamp(base.getWeight() + config.fontWeightAdjustment, 1, 1000), base.isItalic());
    }

    @Nullable
    public static Typeface applyContextWeight(@NonNull Context context, @NonNull Typeface base) {
        return applyWeightAdjustment(context.getResources().getConfiguration(), base);
    }
}
