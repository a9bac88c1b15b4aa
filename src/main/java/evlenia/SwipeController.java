/*
 * Contract for a component that turns touch events on a view into swipes. It reports them through
 * a callback and moves its content by animation, and it has an on/off switch and a swiped state.
 */
package evlenia;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeController {

    boolean isEnabled();

    void setEnabled(boolean enabled);

    @NonNull
    View getView();

    @NonNull
    View getContentView();

    boolean isSwiped();

    void setCallback(SwipeCallback callback);

    void onTouchEvent(MotionEvent event);

    void onStart(SwipeEvent event, View view, View touchedView);

    void moveBy(int posX, int posY, int duration);

    ValueAnimator.AnimatorUpdateListener createUpdateListener(int moveOffset);

}
