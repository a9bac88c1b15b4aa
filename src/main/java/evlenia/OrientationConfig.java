/*
 * Configures an indicator behavior from an axis code and a reversed flag. The constructor picks
 * the primary animator from the axis and pairs it with a fresh DefaultBehavior, then keeps both
 * inputs for the getters. The color attributes returned do not depend on their argument.
 */
package evlenia;

import android.view.Gravity;

import com.peltalio.browser.R;

import androidx.annotation.AttrRes;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class OrientationConfig extends BaseIndicatorBehavior<ViewTransitionAnimator> {
  public static final int ORIENTATION_NONE = 0;
  public static final int ORIENTATION_START = 1;
  public static final int ORIENTATION_END = 2;

  @AttrRes
  public static final int END_ATTR = R.attr.bm;
  @AttrRes
  public static final int START_ATTR = R.attr.bj;

  public final int axis;
  public final boolean reversed;

  public OrientationConfig(int axis, boolean reversed) {
    super(createLayoutManager(axis, reversed), createDefaultBehavior());
    this.axis = axis;
    this.reversed = reversed;
  }

  /**
   * Axis 0 gives a linear behavior with gravity END when reversed and START otherwise. Axis 1
   * gives BOTTOM or TOP, and axis 2 a ScaleTransitionAnimator that takes the flag directly. Any
   * other code throws, so a bad axis fails the constructor before its fields are set. For example,
   * (1, true) yields gravity BOTTOM.
   */
  public static ViewTransitionAnimator createLayoutManager(int axis, boolean reversed) {
    switch (axis) {
      case 0:
        return new LinearLayoutBehavior(reversed ? Gravity.END : Gravity.START);
      case 1:
        return new LinearLayoutBehavior(reversed ? Gravity.BOTTOM : Gravity.TOP);
      case 2:
        return new ScaleTransitionAnimator(reversed);
      default:
        throw new IllegalArgumentException("Invalid axis: " + axis);
    }
  }

  public static ViewTransitionAnimator createDefaultBehavior() {
    return new DefaultBehavior();
  }

  public int getAxis() {
    return axis;
  }

  public boolean isReversed() {
    return reversed;
  }

  @Override
  @AttrRes
  public int getIndicatorColorAttr(boolean radiusInDp) {
    return END_ATTR;
  }

  @AttrRes
  @Override
  public int getTrackColorAttr(boolean radiusInDp) {
    return START_ATTR;
  }

  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface OrientationAnnotation {}
}
