package evlenia;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialArcMotion;
import androidx.transition.PathMotion;
import androidx.transition.PatternPathMotion;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

public class TransitionUtils2 {
  public static final int ONE = 1;

  @AttrRes public static final int DEFAULT_ATTR = 0;

  public static final int NONE = 0;

  public static final int UNSET = -1;

  public static final RectF TEMP_RECT = new RectF();

  public static boolean setDurationFromTheme(
      Transition transition, Context context, @AttrRes int themeAttrId) {
    if (themeAttrId != DEFAULT_ATTR && transition.getDuration() == UNSET) {
      int duration = ThemeAttributes.resolveInt(context, themeAttrId, UNSET);

      if (duration != UNSET) {
        transition.setDuration(duration);
        return true;
      }
    }

    return false;
  }

  /**
   * Interpolates each corner size between {@code startShape} and {@code endShape}, on a copy of
   * the start shape if any of its corners has a non-zero size within {@code bounds}, else of the
   * end shape.
   *
   * @param startShape the shape to use as the starting point of the animation
   * @param endShape the shape that the animation progresses towards
   * @param bounds the rect describing the element size for both the start and end shapes
   * @param shapeInterpolator a functional interface used to interpolate each corner of the shape
   * @return a shape with interpolated corner sizes
   */
  public static ShapeAppearanceModel interpolateShape(
      ShapeAppearanceModel startShape, ShapeAppearanceModel endShape, RectF bounds, ShapeInterpolator shapeInterpolator) {
    ShapeAppearanceModel originalShape;

    originalShape = hasRelativeCorners(startShape, bounds) ? startShape : endShape;

    return originalShape
        .toBuilder()
        .setTopLeftCornerSize(
            shapeInterpolator.interpolate(startShape.getTopLeftCornerSize(), endShape.getTopLeftCornerSize()))
        .setTopRightCornerSize(
            shapeInterpolator.interpolate(
                startShape.getTopRightCornerSize(), endShape.getTopRightCornerSize()))
        .setBottomRightCornerSize(
            shapeInterpolator.interpolate(startShape.getBottomRightCornerSize(), endShape.getBottomRightCornerSize()))
        .setBottomLeftCornerSize(
            shapeInterpolator.interpolate(
                startShape.getBottomLeftCornerSize(), endShape.getBottomLeftCornerSize()))
        .build();
  }

  /**
   * Draw a {@link CanvasDrawer} on the provided {@link Canvas} in the context of a transformation
   * specified by scale and translation parameters.
   */
  public static void drawScaled(
      Canvas canvas,
      Rect rect,
      float topOffset,
      float leftOffset,
      float scale,
      int alpha,
      CanvasDrawer canvasDrawer) {
    if (alpha <= 0) {
      return;
    }

    int saveCount = canvas.save();
    canvas.translate(leftOffset, topOffset);
    canvas.scale(scale, scale);
    if (alpha < 255) {
      saveAlphaLayer(canvas, rect, alpha);
    }

    canvasDrawer.draw(canvas);

    canvas.restoreToCount(saveCount);
  }

  public static boolean applyPathMotion(Transition transition, Context context, @AttrRes int attrRes) {
    if (attrRes != DEFAULT_ATTR) {
      @Nullable PathMotion motion = resolvePathMotion(context, attrRes);
      if (motion != null) {
        transition.setPathMotion(motion);
        return true;
      }
    }
    return false;
  }

  /**
   * Find a view using {@link View#findViewById} and if not found, try to find it higher up the
   * hierarchy (by walking up the View's parents).
   */
  public static View findViewByIdOrAncestor(View view, @IdRes int resId) {
    @Nullable View foundView = view.findViewById(resId);

    if (foundView != null) {
      return foundView;
    }

    return findAncestorById(view, resId);
  }

  /** Walks up from the view through its parents until one with the given id is found. */
  public static View findAncestorById(View view, @IdRes int ancestorId) {
    String resourceName = view.getResources().getResourceName(ancestorId);

    while (view != null) {
      if (view.getId() == ancestorId) {
        return view;
      }

      ViewParent parent = view.getParent();
      if (parent instanceof View) {
        view = (View) parent;
      } else {
        break;
      }
    }

    throw new IllegalArgumentException(resourceName + " is not a valid ancestor");
  }

  /** Returns the bounds of the view in screen coordinates. */
  public static RectF getLocationOnScreen(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    int left = location[0];
    int top = location[1];
    int right = view.getWidth() + left;
    int bottom = view.getHeight() + top;
    return new RectF(left, top, right, bottom);
  }

  public static Rect getViewRect(View view) {
    return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  public static RectF getViewRectF(View view) {
    return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
  }

  /**
   * Sets an interpolator resolved from the theme attribute, with the provided default, if the
   * transition doesn't have one yet.
   */
  public static boolean setInterpolatorFromTheme(
      Transition transition,
      Context context,
      @AttrRes int themeAttrId,
      TimeInterpolator defaultInterpolator) {
    if (themeAttrId != DEFAULT_ATTR && transition.getInterpolator() == null) {
      TimeInterpolator interpolator =
          ThemeAttributes.resolveInterpolator(
              context, themeAttrId, defaultInterpolator);
      transition.setInterpolator(interpolator);
      return true;
    }
    return false;
  }

  /**
   * Saves a layer with the given alpha over the bounds.
   *
   * @param alpha alpha value in the range 0-255
   * @return the save count of the new layer
   */
  public static int saveAlphaLayer(Canvas canvas, Rect bounds, int alpha) {
    RectF layerBounds = TEMP_RECT;
    layerBounds.set(bounds);
    return canvas.saveLayerAlpha(layerBounds, alpha);
  }

  public static boolean hasRelativeCorners(ShapeAppearanceModel shapeAppearanceModel, RectF bounds) {
    return shapeAppearanceModel
            .getTopLeftCornerSize()
            .getCornerSize(bounds)
            != 0.0F
        || shapeAppearanceModel
                .getTopRightCornerSize()
                .getCornerSize(bounds)
            != 0.0F
        || shapeAppearanceModel
                .getBottomLeftCornerSize()
                .getCornerSize(bounds)
            != 0.0F
        || shapeAppearanceModel
                .getBottomRightCornerSize()
                .getCornerSize(bounds)
            != 0.0F;
  }

  /**
   * Resolve a {@link PathMotion} object from a {@link Context}'s theme based on the value of the
   * given attribute, which must be either an enum value (0 for none, 1 for an arc) or a path data
   * string.
   */
  public static @Nullable PathMotion resolvePathMotion(Context context, @AttrRes int attrRes) {
    TypedValue typedValue = new TypedValue();
    boolean foundMotionPathAttr = context.getTheme().resolveAttribute(attrRes, typedValue, true);
    if (!foundMotionPathAttr) {
      return null;
    }

    if (typedValue.type == TypedValue.TYPE_INT_DEC) {
      // Path motion type enum
      switch (typedValue.data) {
        case 0:
          return null;
        case 1:
          return new MaterialArcMotion();
        default:
          throw new IllegalArgumentException("Invalid motion path type: " + typedValue.data);
      }
    } else if (typedValue.type == TypedValue.TYPE_STRING) {
      // Path definition
      return new PatternPathMotion(
          PathParser.createPathFromPathData(String.valueOf(typedValue.string)));
    }

    throw new IllegalArgumentException(
        "Motion path theme attribute must either be an enum value or path data string");
  }

  /**
   * Helper for using {@link #interpolateClamped} that returns the start or end value when the
   * progress lies outside the fraction range.
   *
   * @param startFraction the fraction of expected progress relative to this start value to use as
   *     the start of the interpolation range
   * @param endFraction the fraction of expected progress relative to this start value to use as the
   *     end of the interpolation range
   * @param progress value representing a percentage of total expected progress to interpolate
   *     against
   * @return the updated value based on the interpolation range and expected progress
   */
  public static float interpolateFloat(
      float startValue,
      float endValue,
      @FloatRange(from = 0.0, to = 1.0) float startFraction,
      @FloatRange(from = 0.0, to = 1.0) float endFraction,
      @FloatRange(from = 0.0, to = 1.0) float progress) {
    return interpolateClamped(
        startValue, endValue, startFraction, endFraction, progress, /* clampProgress= */ false);
  }

  /**
   * Interpolates a value (integer) directly based on a provided start and end fraction in relation
   * to the expected total progress of an animation.
   *
   * <ul>
   *   <li>If {@code progress < startFraction}: return the start value
   *   <li>If {@code progress > endFraction}: return the end value
   *   <li>Else interpolate normally between the start and end values based on the relevant progress
   *       elapsed between the start and end fractions: {@code (progress - startFraction) /
   *       (endFraction - startFraction)}
   * </ul>
   *
   * @param startValue the actual start value to use when {@code progress <= startFraction}
   * @param endValue the actual end value to use when {@code progress >= endFraction}
   * @param startFraction the fraction of expected progress relative to this start value to use as
   *     the start of the interpolation range
   * @param endFraction the fraction of expected progress relative to this start value to use as the
   *     end of the interpolation range
   * @param progress value representing a percentage of total expected progress to interpolate
   *     against
   * @return the updated value based on the interpolation range and expected progress
   */
  public static int interpolateInt(
      int startValue,
      int endValue,
      @FloatRange(from = 0.0, to = 1.0) float startFraction,
      @FloatRange(from = 0.0, to = 1.0) float endFraction,
      @FloatRange(from = 0.0, to = 1.0) float progress) {
    if (progress < startFraction) {
      return startValue;
    }

    if (progress > endFraction) {
      return endValue;
    }

    return (int)
        lerp(
            startValue,
            endValue,
            (progress - startFraction) / (endFraction - startFraction));
  }

  /**
   * Interpolates a shape directly based on a provided start and end fraction in relation to the
   * expected total progress of an animation. {@link #interpolateShape} is used to interpolate the
   * current corner sizes.
   *
   * <ul>
   *   <li>If {@code progress < startFraction}: return the start shape
   *   <li>If {@code progress > endFraction}: return the end shape
   *   <li>Else interpolate normally between the start and end shape corner sizes based on the
   *       relevant progress elapsed between the start and end fractions: {@code (progress -
   *       startFraction) / (endFraction - startFraction)}
   * </ul>
   *
   * @param startShape the start shape to use when {@code progress < startFraction}
   * @param endShape the end shape to use when {@code progress > endFraction}
   * @param startBounds the rect describing the start element size, used to measure the start
   *     corner sizes
   * @param endBounds the rect describing the end element size, used to measure the end corner
   *     sizes
   * @param startFraction the fraction of expected progress relative to this start value to use as
   *     the start of the interpolation range
   * @param endFraction the fraction of expected progress relative to this start value to use as the
   *     end of the interpolation range
   * @param progress value representing a percentage of total expected progress to interpolate
   *     against
   * @return one of the provided shapes, or a shape with interpolated corner sizes
   */
  public static ShapeAppearanceModel interpolateShapeAt(
      final ShapeAppearanceModel startShape,
      final ShapeAppearanceModel endShape,
      final RectF startBounds,
      final RectF endBounds,
      @FloatRange(from = 0.0, to = 1.0) final float startFraction,
      @FloatRange(from = 0.0, to = 1.0) final float endFraction,
      @FloatRange(from = 0.0, to = 1.0) final float progress) {
    if (progress < startFraction) {
      return startShape;
    }

    if (progress > endFraction) {
      return endShape;
    }

    return interpolateShape(
        startShape,
        endShape,
        startBounds,
        new ShapeInterpolator() {
          @Override
          public @NonNull CornerSize interpolate(
              @NonNull CornerSize startValue, @NonNull CornerSize endValue) {
            float interpolatedValue =
                interpolateFloat(
                    startValue.getCornerSize(startBounds),
                    endValue.getCornerSize(endBounds),
                    startFraction,
                    endFraction,
                    progress);
            return new AbsoluteCornerSize(interpolatedValue);
          }
        });
  }

  /**
   * Interpolates between two values over the fraction range, returning the start or end value when
   * the progress lies outside it. If {@code clampProgress} is set and the progress lies outside
   * 0-1, interpolates over the whole range instead.
   *
   * @param startFraction the fraction of expected progress relative to this start value to use as
   *     the start of the interpolation range
   * @param endFraction the fraction of expected progress relative to this start value to use as the
   *     end of the interpolation range
   * @param progress value representing a percentage of total expected progress to interpolate
   *     against
   * @return the interpolated value
   */
  public static float interpolateClamped(
      float startValue,
      float endValue,
      @FloatRange(from = 0.0, to = 1.0) float startFraction,
      @FloatRange(from = 0.0, to = 1.0) float endFraction,
      @FloatRange(from = 0.0) float progress,
      boolean clampProgress) {
    if (clampProgress && (progress < 0.0f || progress > 1.0f)) {
      return lerp(startValue, endValue, progress);
    }

    if (progress < startFraction) {
      return startValue;
    }

    if (progress > endFraction) {
      return endValue;
    }

    return lerp(
        startValue,
        endValue,
        (progress - startFraction) / (endFraction - startFraction));
  }

  /**
   * Get the shape with each corner that isn't a {@link RelativeCornerSize} yet converted into one
   * relative to the height of the given bounds.
   */
  public static ShapeAppearanceModel withRelativeCorners(ShapeAppearanceModel shape, final RectF bounds) {
    return shape.withTransformedCornerSizes(
        new ShapeAppearanceModel.CornerSizeUnaryOperator() {
          @Override
          public @NonNull CornerSize apply(@NonNull CornerSize cornerSize) {
            return cornerSize instanceof RelativeCornerSize
                ? cornerSize
                : new RelativeCornerSize(
                    cornerSize.getCornerSize(bounds) / bounds.height());
          }
        });
  }

  /** Linearly interpolates between {@code start} and {@code stop} with ratio {@code amount}. */
  public static float lerp(float startValue, float endValue, float amount) {
    return startValue + amount * (endValue - startValue);
  }

  /**
   * Returns the area of the rect.
   *
   * @param rect the rect to measure the area of
   */
  public static float area(@NonNull RectF rect) {
    return rect.width() * rect.height();
  }

  /** Creates a shader filled with a single color. */
  public static Shader createSolidShader(@ColorInt int color) {
    return new LinearGradient(0, 0, 0, 0, color, color, Shader.TileMode.CLAMP);
  }

  /** Helper interface to draw a scaled {@link Canvas}. */
  public interface CanvasDrawer {
    void draw(Canvas canvas);
  }

  /** Helper method to return the first object if non-null or the second object as a backup. */
  public static @NonNull <T> T firstNonNull(@Nullable T value, @NonNull T backupValue) {
    return value != null ? value : backupValue;
  }

  public static void addIfPresent(TransitionSet transitionSet, @Nullable Transition transition) {
    if (transition != null) {
      transitionSet.addTransition(transition);
    }
  }

  public static void removeIfPresent(TransitionSet transitionSet, @Nullable Transition transition) {
    if (transition != null) {
      transitionSet.removeTransition(transition);
    }
  }

  public interface ShapeInterpolator {
    @NonNull
    CornerSize interpolate(@NonNull CornerSize start, @NonNull CornerSize end);
  }
}
