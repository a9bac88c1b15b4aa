package evlenia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/** Drawable for an {@link IndicatorPainter} whose level is moved by a spring force. */
public final class SpringIndicatorDrawable<S extends IndicatorSpec> extends BaseDrawable {

  /** The max value of the indicator level, corresponding to 100%. */
  public static final int MAX_LEVEL = 10000;

  public static final float DEFAULT_STIFFNESS = 50f;
  /**
   * Exposes the level to SpringAnimation in 0..10000 units. The drawable stores it as a fraction,
   * so 5000 maps to 0.5f.
   */
  public static final FloatPropertyCompat<SpringIndicatorDrawable> LEVEL =
      new FloatPropertyCompat<SpringIndicatorDrawable>("indicatorLevel") {
        @Override
        public float getValue(SpringIndicatorDrawable object) {
          return object.getLevelValue() * MAX_LEVEL;
        }

        @Override
        public void setValue(SpringIndicatorDrawable object, float value) {
          object.setLevelValue(value / MAX_LEVEL);
        }
      };

  public IndicatorPainter<S> spec;

  public float level;
  public boolean animationDisabled = false;

  public final SpringForce spring;
  public final SpringAnimation springAnimation;

  public SpringIndicatorDrawable(
      @NonNull Context context, @NonNull IndicatorSpec baseSpec, @NonNull IndicatorPainter<S> spec) {
    super(context, baseSpec);
    // Runs before spring and springAnimation are assigned, so attachDrawable sees a drawable whose
    // animation fields are still null.
    setSpec(spec);
    spring = new SpringForce();
    spring.setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
    spring.setStiffness(DEFAULT_STIFFNESS);
    springAnimation = new SpringAnimation(this, LEVEL);
    springAnimation.setSpring(spring);
    setDisplayFraction(1f);
  }

  /**
   * Creates a {@link SpringIndicatorDrawable} that supports drawing {@link CircularSpec} progress
   * indicators.
   */
  @NonNull
  public static SpringIndicatorDrawable<CircularSpec> createCircular(
      @NonNull Context context, @NonNull CircularSpec baseSpec) {
    return new SpringIndicatorDrawable<>(context, baseSpec, new CircularDelegate(baseSpec));
  }

  /**
   * Creates a {@link SpringIndicatorDrawable} that supports drawing {@link LinearSpec} progress
   * indicators.
   */
  @NonNull
  public static SpringIndicatorDrawable<LinearSpec> createLinear(
      @NonNull Context context, @NonNull LinearSpec baseSpec) {
    return new SpringIndicatorDrawable<>(context, baseSpec, new LinearDelegate(baseSpec));
  }

  /** Assigns an {@link IndicatorPainter} that defines the appearance of the progress indicator. */
  public void setSpec(@NonNull IndicatorPainter<S> spec) {
    this.spec = spec;
    spec.attachDrawable(this);
  }

  /**
   * @return The {@link IndicatorPainter} that defines the appearance of the progress indicator.
   */
  @NonNull
  public IndicatorPainter<S> getSpec() {
    return spec;
  }

  /** Sets the progress level as a fraction in the range [0, 1]. */
  public void setLevelFraction(float levelFraction) {
    // Truncates toward zero, so 0.33333 gives level 3333. Fractions outside [0, 1] are not clamped
    // here.
    setLevel((int) (MAX_LEVEL * levelFraction));
  }

  /** Adds a listener to be called when the spring animation ends. */
  public void addSpringEndListener(@NonNull DynamicAnimation.OnAnimationEndListener listener) {
    springAnimation.addEndListener(listener);
  }

  /** Removes a listener that was previously added via {@link #addSpringEndListener}. */
  public void removeSpringEndListener(@NonNull DynamicAnimation.OnAnimationEndListener listener) {
    springAnimation.removeEndListener(listener);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect clipRect = new Rect();
    // getClipBounds returns false when the clip is empty, and in that case nothing drawn would be
    // visible.
    if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipRect)) {
      // Nothing to draw.
      return;
    }
    // save and restore keep whatever prepareCanvas applies to the canvas from affecting later
    // drawing.
    canvas.save();
    spec.prepareCanvas(canvas, getDisplayFraction());

    spec.fillTrack(canvas, paint);
    // Only the first indicator color is used, with the drawable's alpha applied.
    int indicatorColor = ColorTools.withAlpha(baseSpec.indicatorColors[0], getAlpha());
    spec.fillIndicator(canvas, paint, 0f, getLevelValue(), indicatorColor);
    canvas.restore();
  }

  @Override
  public int getIntrinsicWidth() {
    return spec.getPreferredWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return spec.getPreferredHeight();
  }

  @Override
  public void jumpToCurrentState() {
    // Also sets the level from getLevel, so the shown value matches the target even when no
    // animation was running.
    springAnimation.skipToEnd();
    setLevelValue(getLevel() / (float) MAX_LEVEL);
  }

  @Override
  public boolean onLevelChange(int level) {
    if (animationDisabled) {
      springAnimation.skipToEnd();
      setLevelValue(level / (float) MAX_LEVEL);
    } else {
      // Starts from the currently shown value, scaled to spring units, so retargeting
      // mid-animation continues without a jump.
      springAnimation.setStartValue(getLevelValue() * SpringIndicatorDrawable.MAX_LEVEL);
      // level is already in 0..10000 units, the same scale as LEVEL.
      springAnimation.animateToFinalPosition(level);
    }
    return true;
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart, boolean animate) {
    boolean changed = super.setVisible(visible, restart, animate);
    float animationDurationScale = durationScaleProvider.getDurationScale(context.getContentResolver());
    // A scale of 0 means animations are off, so level changes jump instead of animating. This also
    // avoids dividing by zero below.
    if (animationDurationScale == 0) {
      animationDisabled = true;
    } else {
      animationDisabled = false;
      // Scale 2 gives stiffness 25, a slower spring. Scale 0.5 gives 100.
      spring.setStiffness(DEFAULT_STIFFNESS / animationDurationScale);
    }
    return changed;
  }

  public final float getLevelValue() {
    return level;
  }

  public final void setLevelValue(float level) {
    this.level = level;
    // Every level change, including each spring frame, triggers a redraw.
    invalidateSelf();
  }
}
