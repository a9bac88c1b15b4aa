package evlenia;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.transition.PathMotion;
import android.transition.PatternPathMotion;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.PathParser;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.platform.MaterialArcMotion;

/**
 * Utility class for getting a common set of transition utility methods.
 */
@RequiresApi(21)
public class TransitionUtils {

  public static final RectF TEMP_RECT = new RectF();

  @AttrRes public static final int NO_ATTR = 0;
  public static final int UNSET_DURATION = -1;
  public static final int VALUE_ONE = 1;
  public static final int NONE = 0;

  /** Applies the duration from the attribute if the transition does not already have a duration. */
  public static boolean applyDuration(Transition transition, Context context, @AttrRes int attr) {
    if (attr == NO_ATTR || transition.getDuration() != UNSET_DURATION) {
      return false;
    }

    int duration = ThemeAttributes.resolveInt(context, attr, UNSET_DURATION);
    if (duration != UNSET_DURATION) {
      transition.setDuration(duration);
      return true;
    }

    return false;
  }

  /**
   * Applies the interpolator from the attribute if the transition does not already have an
   * interpolator.
   */
  public static boolean applyInterpolator(
      Transition transition,
      Context context,
      @AttrRes int attr,
      TimeInterpolator fallback) {
    if (attr == NO_ATTR || transition.getInterpolator() != null) {
      return false;
    }

    TimeInterpolator interpolator = ThemeAttributes.resolveInterpolator(context, attr, fallback);
    transition.setInterpolator(interpolator);
    return true;
  }

  /**
   * Applies the {@link PathMotion} for the given {@code attr} if it can be resolve otherwise does
   * nothing.
   */
  public static boolean applyPathMotion(Transition transition, Context context, @AttrRes int attr) {
    if (attr == NO_ATTR) {
      return false;
    }
    PathMotion pathMotion = resolvePathMotion(context, attr);
    if (pathMotion != null) {
      transition.setPathMotion(pathMotion);
      return true;
    }
    return false;
  }

  /** Creates a solid shader with the given {@code color}. */
  public static Shader createSolidShader(@ColorInt int color) {
    return new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.CLAMP);
  }

  /** Returns a {@link Rect} in the view's coordinates. */
  public static Rect getViewRect(View view) {
    return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  /** Returns a {@link RectF} in the view's coordinates. */
  public static RectF getViewRectF(View view) {
    return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  /**
   * Returns a {@link RectF} of the view's coordinates in the screen's coordinates.
   */
  public static RectF getScreenRectF(View view) {
    int[] coords = new int[2];
    view.getLocationOnScreen(coords);
    int left = coords[0];
    int top = coords[1];
    int right = left + view.getWidth();
    int bottom = top + view.getHeight();
    return new RectF(left, top, right, bottom);
  }

  /**
   * Returns {@code view} or its nearest ancestor with the given id, or throws an
   * {@link IllegalArgumentException} if there is none.
   */
  public static View findAncestor(View view, @IdRes int ancestorId) {
    String ancestorName = view.getResources().getResourceName(ancestorId);
    while (view != null) {
      if (view.getId() == ancestorId) {
        return view;
      }

      ViewParent parent = view.getParent();
      view = parent instanceof View ? (View) parent : null;
    }

    throw new IllegalArgumentException(ancestorName + " is not a valid ancestor");
  }

  /**
   * Returns a view with the given {@code viewId} by first searching for a matching child in {@code
   * view}. If there is no matching view in a descendant, then search for the ID in {@code view}'s
   * ancestors. If no such view can be found, an {@link IllegalArgumentException} is thrown.
   */
  public static View findViewOrAncestor(View view, @IdRes int viewId) {
    View matchingView = view.findViewById(viewId);
    if (matchingView != null) {
      return matchingView;
    }
    return findAncestor(view, viewId);
  }

  /**
   * Interpolates the given {@code startValue} and {@code endValue} by {@code fraction} and by the
   * sub-range specified by {@code start} and {@code end}. Fractions below {@code start} give
   * {@code startValue} and fractions above {@code end} give {@code endValue}.
   *
   * @param clipFraction If {@code true} and the fraction is not within [0,1], the values are
   *     interpolated over the whole range by the fraction without clamping.
   */
  public static float interpolateFloat(
      float startValue,
      float endValue,
      @FloatRange(from = 0, to = 1) float start,
      @FloatRange(from = 0, to = 1) float end,
      @FloatRange(from = 0) float fraction,
      boolean clipFraction) {
    if (clipFraction && (fraction < 0 || fraction > 1)) {
      return lerp(startValue, endValue, fraction);
    }
    if (fraction < start) {
      return startValue;
    }
    if (fraction > end) {
      return endValue;
    }

    return lerp(startValue, endValue, (fraction - start) / (end - start));
  }

  /**
   * Interpolates the given {@code startValue} and {@code endValue} by {@code fraction} and by the
   * sub-range specified by {@code start} and {@code end}. Fractions below {@code start} give
   * {@code startValue} and fractions above {@code end} give {@code endValue}.
   */
  public static float interpolateFloatUnclamped(
      float startValue,
      float endValue,
      @FloatRange(from = 0, to = 1) float start,
      @FloatRange(from = 0, to = 1) float end,
      @FloatRange(from = 0, to = 1) float fraction) {
    return interpolateFloat(startValue, endValue, start, end, fraction, /* clipFraction= */ false);
  }

  /**
   * Interpolates the given {@code startValue} and {@code endValue} by {@code fraction} while
   * clipping it to the range {@code [start, end]} (values greater than end are changed to end,
   * values less than start are changed to start).
   */
  public static int interpolateInt(
      int startValue,
      int endValue,
      @FloatRange(from = 0, to = 1) float start,
      @FloatRange(from = 0, to = 1) float end,
      @FloatRange(from = 0, to = 1) float fraction) {
    if (fraction < start) {
      return startValue;
    }
    if (fraction > end) {
      return endValue;
    }

    return (int) lerp(startValue, endValue, (fraction - start) / (end - start));
  }

  /** Interpolates between two shapes. */
  public static ShapeAppearanceModel interpolateShape(
      final ShapeAppearanceModel start,
      final ShapeAppearanceModel end,
      final RectF startBounds,
      final RectF endBounds,
      @FloatRange(from = 0, to = 1) float clippedFractionStart,
      @FloatRange(from = 0, to = 1) float clippedFractionEnd,
      @FloatRange(from = 0, to = 1) float fraction) {
    if (fraction < clippedFractionStart) {
      return start;
    }
    if (fraction > clippedFractionEnd) {
      return end;
    }

    return combineShapes(
        start,
        end,
        startBounds,
        new Combiner() {
          @NonNull
          @Override
          public CornerSize combine(@NonNull CornerSize r1, @NonNull CornerSize r2) {
            return new AbsoluteCornerSize(
                interpolateFloatUnclamped(
                    r1.getCornerSize(startBounds),
                    r2.getCornerSize(endBounds),
                    clippedFractionStart,
                    clippedFractionEnd,
                    fraction));
          }
        });
  }

  public static void addOptionalTransition(
      TransitionSet transitionSet, @Nullable Transition transition) {
    if (transition != null) {
      transitionSet.addTransition(transition);
    }
  }

  public static void removeOptionalTransition(
      TransitionSet transitionSet, @Nullable Transition transition) {
    if (transition != null) {
      transitionSet.removeTransition(transition);
    }
  }

  @Nullable
  public static PathMotion resolvePathMotion(Context context, @AttrRes int pathMotionAttr) {
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(pathMotionAttr, typedValue, true)) {
      if (typedValue.type == TypedValue.TYPE_INT_DEC) {
        switch (typedValue.data) {
          case NONE:
            return null;
          case VALUE_ONE:
            return new MaterialArcMotion();
          default:
            throw new IllegalArgumentException("Invalid motion path type: " + typedValue.data);
        }
      } else if (typedValue.type == TypedValue.TYPE_STRING) {
        return new PatternPathMotion(PathParser.createPathFromPathData(String.valueOf(typedValue.string)));
      } else {
        throw new IllegalArgumentException(
            "Motion path theme attribute must either be an enum value or path data string");
      }
    }
    return null;
  }

  @NonNull
  public static <T> T firstNonNull(@Nullable T value, @NonNull T fallback) {
    return value != null ? value : fallback;
  }

  public static ShapeAppearanceModel combineShapes(
      final ShapeAppearanceModel start, final ShapeAppearanceModel end, final RectF bounds, final Combiner combiner) {
    ShapeAppearanceModel startShape = hasNonZeroCorner(start, bounds) ? start : end;
    return startShape
        .toBuilder()
        .setTopLeftCornerSize(combiner.combine(start.getTopLeftCornerSize(), end.getTopLeftCornerSize()))
        .setTopRightCornerSize(combiner.combine(start.getTopRightCornerSize(), end.getTopRightCornerSize()))
        .setBottomLeftCornerSize(combiner.combine(start.getBottomLeftCornerSize(), end.getBottomLeftCornerSize()))
        .setBottomRightCornerSize(combiner.combine(start.getBottomRightCornerSize(), end.getBottomRightCornerSize()))
        .build();
  }

  public static float lerp(float start, float end, float progress) {
    return start + progress * (end - start);
  }

  public static int saveLayerWithAlpha(Canvas canvas, Rect bounds, int alpha) {
    TEMP_RECT.set(bounds);
    return canvas.saveLayerAlpha(TEMP_RECT, alpha);
  }

  public interface Combiner {
    @NonNull
    CornerSize combine(@NonNull CornerSize a, @NonNull CornerSize b);
  }

  public static float area(@NonNull RectF rect) {
    return rect.width() * rect.height();
  }

  /** Returns a new {@link Shape} whose corner sizes are relative to the height of {@code bounds}. */
  public static ShapeAppearanceModel normalizeByHeight(final ShapeAppearanceModel shape, final RectF bounds) {
    return shape.withTransformedCornerSizes(
        new ShapeAppearanceModel.CornerSizeUnaryOperator() {
          @NonNull
          @Override
          public CornerSize apply(@NonNull CornerSize cornerSize) {
            if (cornerSize instanceof RelativeCornerSize) {
              return cornerSize;
            }
            return new RelativeCornerSize(cornerSize.getCornerSize(bounds) / bounds.height());
          }
        });
  }

  public interface CanvasDrawer {
    void draw(Canvas canvas);
  }

  /**
   * Draws content on the provided Canvas with the specified position and scale. Nothing is drawn
   * when {@code alpha} is 0 or less; below 255 the content is drawn through a translucent layer.
   */
  public static void drawScaled(
      Canvas canvas, Rect drawableBounds, float left, float top, float scale, int alpha, CanvasDrawer drawer) {
    if (alpha <= 0) {
      return;
    }
    int drawableSaveCount = canvas.save();
    canvas.translate(left, top);
    canvas.scale(scale, scale);
    if (alpha < 255) {
      saveLayerWithAlpha(canvas, drawableBounds, alpha);
    }
    drawer.draw(canvas);
    canvas.restoreToCount(drawableSaveCount);
  }

  public static boolean hasNonZeroCorner(ShapeAppearanceModel shape, RectF bounds) {
    return shape.getTopLeftCornerSize().getCornerSize(bounds) != 0
        || shape.getTopRightCornerSize().getCornerSize(bounds) != 0
        || shape.getBottomRightCornerSize().getCornerSize(bounds) != 0
        || shape.getBottomLeftCornerSize().getCornerSize(bounds) != 0;
  }
}
