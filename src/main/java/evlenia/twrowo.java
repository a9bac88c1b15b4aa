/*
 * Reads linear progress indicator attributes from a view's XML and theme on top of the inherited
 * spec, then validates them. The two shorter constructors only supply the default style attribute
 * and style resource before the full one runs. That constructor reads two integers, recycles the
 * TypedArray, runs updateDrawable and sets isContiguous last.
 */
package evlenia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.internal.ThemeEnforcement;
import com.peltalio.browser.R;

public final class twrowo extends ProgressIndicatorSpec {
    public boolean isContiguous;
    public int indicatorDirection;
    public int indicatorType;

    public twrowo(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.linearProgressIndicatorStyle);
    }

    public twrowo(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        this(context, attributeSet, i, R.style.Widget_MaterialComponents_LinearProgressIndicator);
    }

    public twrowo(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i, @StyleRes int i2) {
        super(context, attributeSet, i, i2);
        TypedArray str = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.LinearProgressIndicator, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        // indicatorDirection takes the indeterminateAnimationType attribute with default 1, and
        // indicatorType takes indicatorDirectionLinear with default 0.
        this.indicatorDirection = str.getInt(R.styleable.LinearProgressIndicator_indeterminateAnimationType, 1);
        this.indicatorType = str.getInt(R.styleable.LinearProgressIndicator_indicatorDirectionLinear, 0);
        // Recycling before validation returns the pooled array even when updateDrawable throws.
        str.recycle();
        updateDrawable();
        // Set after updateDrawable, so the checks never see it. An indicatorType of 1 makes it
        // true.
        this.isContiguous = this.indicatorType == 1;
    }

    /** Rejects settings that the contiguous indeterminate animation cannot draw. */
    @Override
    public void updateDrawable() {
        // Only value 0 is validated, so the default of 1 skips every check. With 0, the inherited
        // trackThickness must be 0 or less and at least three inherited colors are needed; two
        // colors throw.
        if (this.indicatorDirection != 0) {
            return;
        }
        if (this.trackThickness > 0) {
            throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
        }
        if (this.indicatorColors.length < 3) {
            throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
        }
    }
}
