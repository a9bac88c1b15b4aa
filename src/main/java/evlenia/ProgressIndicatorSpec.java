package evlenia;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.peltalio.browser.R;
import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;

public abstract class ProgressIndicatorSpec {
  @NonNull public int[] indicatorColors;
  @Px public int indicatorSize;
  @Px public int trackThickness;
  @ColorInt public int trackColor;
  public int showAnimationBehavior;
  public int hideAnimationBehavior;

  public ProgressIndicatorSpec(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    indicatorColors = new int[0];

    int defaultIndicatorSize = context.getResources().getDimensionPixelSize(
        R.dimen.indicator_default_size);

    TypedArray a = ThemeEnforcement.obtainStyledAttributes(
        context, attrs, R.styleable.ProgressIndicator, defStyleAttr, defStyleRes);

    indicatorSize = MaterialResources.getDimensionPixelSize(
        context, a, R.styleable.ProgressIndicator_indicatorSize, defaultIndicatorSize);

    trackThickness = Math.min(MaterialResources.getDimensionPixelSize(
        context, a, R.styleable.ProgressIndicator_trackThickness, 0), indicatorSize / 2);

    showAnimationBehavior = a.getInt(R.styleable.ProgressIndicator_showAnimationBehavior, 0);
    hideAnimationBehavior = a.getInt(R.styleable.ProgressIndicator_hideAnimationBehavior, 0);

    loadIndicatorColors(context, a);
    loadTrackColor(context, a);

    a.recycle();
  }

  public abstract void updateDrawable();

  public final void loadIndicatorColors(
      @NonNull Context context,
      @NonNull TypedArray a) {
    if (!a.hasValue(R.styleable.ProgressIndicator_indicatorColor)) {
      // If there is no value for the indicatorColor app:attr, fall back to the primary color theme
      // attribute. If this attr is not set in the theme, use a default value.
      indicatorColors = new int[] {
          MaterialColors.getColor(context, R.attr.colorPrimary, -1)
      };
      return;
    }

    if (a.peekValue(R.styleable.ProgressIndicator_indicatorColor).type != TypedValue.TYPE_REFERENCE) {
      // If the indicatorColor app:attr is just a color value, use it as the only indicator color.
      indicatorColors = new int[] {a.getColor(R.styleable.ProgressIndicator_indicatorColor, -1)};
      return;
    }

    int indicatorColorsResId = a.getResourceId(R.styleable.ProgressIndicator_indicatorColor, -1);
    indicatorColors = context.getResources().getIntArray(indicatorColorsResId);
    if (indicatorColors.length == 0) {
      throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor "
          + "is not used.");
    }
  }

  public final void loadTrackColor(
      @NonNull Context context,
      @NonNull TypedArray a) {
    if (a.hasValue(R.styleable.ProgressIndicator_trackColor)) {
      trackColor = a.getColor(R.styleable.ProgressIndicator_trackColor, -1);
      return;
    }

    // If there is no value for the trackColor app:attr, fall back to the first indicator color
    // with the theme's disabled alpha. If that is not available, use an alpha of 0.2.
    int indicatorColor = indicatorColors[0];
    TypedArray disabledA =
        context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
    float trackColorAlpha = disabledA.getFloat(/* index= */ 0, 0.2f);
    disabledA.recycle();
    trackColor = MaterialColors.compositeARGBWithAlpha(indicatorColor, (int) (255f * trackColorAlpha));
  }

  public boolean isShowAnimationEnabled() {
    return showAnimationBehavior != 0;
  }

  public boolean isHideAnimationEnabled() {
    return hideAnimationBehavior != 0;
  }
}
