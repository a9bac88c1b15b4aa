/*
 * Reads motion settings from theme attributes, with a caller-supplied fallback when the attribute
 * is missing or of the wrong kind.
 */
package evlenia;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import androidx.annotation.AttrRes;

import com.google.android.material.resources.MaterialAttributes;

/** Motion values a transition reads from the theme: a duration (integer) and an interpolator (anim resource). */
public final class ThemeAttributes {

  public static int resolveInt(Context context, @AttrRes int attr, int defaultValue) {
    TypedValue value = MaterialAttributes.resolve(context, attr);
    // Only decimal integers count, so an unresolved attribute or a value stored as hex or another
    // type yields defaultValue.
    return value != null && value.type == TypedValue.TYPE_INT_DEC ? value.data : defaultValue;
  }

  public static TimeInterpolator resolveInterpolator(Context context, @AttrRes int attr, TimeInterpolator fallback) {
    TypedValue value = MaterialAttributes.resolve(context, attr);
    // A zero resourceId means the attribute names no resource, so the fallback is returned and
    // nothing is loaded.
    return value != null && value.resourceId != 0 ? AnimationUtils.loadInterpolator(context, value.resourceId) : fallback;
  }
}
