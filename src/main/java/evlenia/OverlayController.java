/*
 * Declares a fluent contract for an overlay. Most methods set one option or trigger an action and
 * return an OverlayController so that calls can be chained. The rest report state as booleans or
 * return the layout, state, header or anchor. Float ranges and int resource kinds are stated only
 * through the AndroidX annotations on the parameters, which lint checks at call sites.
 */
package evlenia;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OverlayController {
    OverlayController reset();

    /**
     * Alpha takes a fraction from 0 to 1; setScale and setRotation carry no declared range.
     */
    OverlayController setAlpha(@FloatRange(from = 0, to = 1) float value);

    OverlayController setScale(float value);

    OverlayController setRotation(float value);

    /**
     * Zoom and max zoom are declared in the range 1 to 10, unlike the 0-to-1 alpha, progress and
     * alpha-fraction values.
     */
    OverlayController setZoom(@FloatRange(from = 1, to = 10) float value);

    OverlayController setClickable(boolean enabled);

    /**
     * Takes a view id resource, as do setStateRes, setTargetId and setTitleRes.
     */
    OverlayController setContainerId(@IdRes int id);

    OverlayController setCancelable(boolean enabled);

    OverlayController configure(int value, boolean first, boolean second);

    OverlayController setAnchorView(@NonNull OverlayAnchor anchor);

    OverlayController setPosition(int value);

    OverlayController hide();

    OverlayController setDismissOnTouch(boolean enabled);

    /**
     * The third flag is a boxed Boolean, so callers may pass null where the second, primitive flag
     * cannot.
     */
    OverlayController setDelay(int value, boolean flag, Boolean optionalFlag);

    OverlayController setVisible(boolean enabled);

    OverlayController show();

    OverlayController setBackground(int value);

    /**
     * Declared non-null, as is getState, whereas getHeader and getAnchor may return null.
     */
    @NonNull
    ViewGroup getLayout();

    @NonNull
    OverlayState getState();

    boolean isLoading();

    OverlayController setEnabled(boolean enabled);

    OverlayController setSwipeable(boolean enabled);

    OverlayController setAnimated(boolean enabled);

    OverlayController setMaxZoom(@FloatRange(from = 1, to = 10) float value);

    /**
     * Unlike setAnchorView, this overload passes a width and a height along with the anchor.
     */
    OverlayController setAnchor(@NonNull OverlayAnchor anchor, int width, int height);

    OverlayController dismiss();

    OverlayController setHeader(@NonNull OverlayHeader header);

    boolean isShowing();

    OverlayController setAdapter(OverlayAdapter adapter);

    @Nullable OverlayHeader getHeader();

    OverlayController setLoading(boolean enabled);

    OverlayController setInterpolator(@NonNull Interpolator interpolator);

    OverlayController setHapticFeedback(boolean enabled);

    OverlayController setOverlay(boolean enabled);

    OverlayController setAutoHide(boolean enabled);

    OverlayController setColor(int value);

    OverlayController setCloseOnBack(boolean enabled);

    OverlayController setGravity(int value);

    OverlayController setContentView(@NonNull View view);

    OverlayController setFullScreen(boolean enabled);

    OverlayController setAnimator(OverlayAnimator animator);

    OverlayController setDimAmount(float value);

    boolean isAnimating();

    OverlayController setObserver(OverlayObserver observer);

    OverlayController setDuration(int value);

    OverlayController setProgress(@FloatRange(from = 0, to = 1) float value);

    boolean isSupported(int value);

    OverlayController resume();

    boolean canScroll(int first, int second, float value, boolean flag);

    boolean isOpen();

    OverlayController setMargin(int value);

    OverlayController setRefreshing(boolean enabled);

    OverlayController setStateRes(@IdRes int id);

    @Nullable OverlayAnchor getAnchor();

    OverlayController setAlphaFraction(@FloatRange(from = 0, to = 1) float value);

    OverlayController setSmooth(boolean enabled);

    OverlayController setIndeterminate(boolean enabled);

    OverlayController clear();

    OverlayController setInteractive(boolean enabled);

    OverlayController attachAt(@NonNull View view, int width, int height);

    OverlayController setRepeat(boolean enabled);

    OverlayController setAutoStart(boolean enabled);

    boolean canAnimate(int first, int second, float value, boolean flag);

    OverlayController attachHeader(@NonNull OverlayHeader header, int width, int height);

    OverlayController setTargetId(@IdRes int id);

    OverlayController setTransition(OverlayTransition transition);

    OverlayController setTitleRes(@IdRes int id);

    /**
     * Takes color resource ids to be resolved, whereas setColors takes packed ARGB color values.
     */
    OverlayController setColorsRes(@ColorRes int... colorIds);

    OverlayController setColors(@ColorInt int... colors);

    OverlayController setHeight(int value);

    OverlayController setOpaque(boolean enabled);

    boolean isAttached();

    OverlayController setElevation(float value);

    boolean isDismissed();

    boolean isVisibleAt(int value);

    OverlayController setLoader(OverlayLoader loader);
}
