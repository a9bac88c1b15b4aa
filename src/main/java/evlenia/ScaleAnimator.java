/*
 * Holds two floats kept within 0 to 1 and starts ObjectAnimators over this object, each running 0
 * to 1 on a property whose name StringDecoder supplies. The animate methods build animators
 * through the two factory methods, attach the stored update listener and start them. playTogether
 * runs both at once but gives the listener to only one. The setters clamp every incoming value, so
 * animator output past the range, say from an overshooting interpolator, stops at 0 or 1.
 */
package evlenia;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class ScaleAnimator {
    /**
     * Both start at 1, the upper bound the setters allow.
     */
    public float scaleX = 1, scaleY = 1;

    public float getScaleX() {
        return scaleX;
    }

    /**
     * Attached to the animator each animate method starts; playTogether attaches it to just one.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener;

    public float getScaleY() {
        return scaleY;
    }

    public ScaleAnimator() {
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public ScaleAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateBoth(int duration1, int duration2) {
        animateBothWith(duration1, duration2, Easings.LINEAR);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateBothWith(int duration1, int duration2, Easings.EasingInterpolator interpolator) {
        playTogether(duration1, duration2, interpolator, interpolator);
    }

    /**
     * Example: durations 300 and 200 put the listener on the first animator; equal durations, such
     * as 200 and 200, put it on the second, so updates keep coming until the longer run ends.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void playTogether(int duration1, int duration2, Easings.EasingInterpolator interpolator1, Easings.EasingInterpolator interpolator2) {

        ObjectAnimator scaleXEnd = createStartAnimator(duration1, interpolator1);
        ObjectAnimator scaleXStart = createEndAnimator(duration2, interpolator2);
        // only the longer animation reports updates
        if (duration1 > duration2) {
            scaleXEnd.addUpdateListener(updateListener);
        } else {
            scaleXStart.addUpdateListener(updateListener);
        }

        scaleXEnd.start();
        scaleXStart.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateEndDefault(int duration) {
        animateEnd(duration, Easings.LINEAR);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateStartDefault(int duration) {
        animateStart(duration, Easings.LINEAR);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateEnd(int duration, Easings.EasingInterpolator interpolator) {
        ObjectAnimator scaleX = createEndAnimator(duration, interpolator);
        scaleX.addUpdateListener(updateListener);
        scaleX.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void animateStart(int duration, Easings.EasingInterpolator interpolator) {
        ObjectAnimator scaleX = createStartAnimator(duration, interpolator);
        scaleX.addUpdateListener(updateListener);
        scaleX.start();
    }

    /**
     * Runs from 0 to 1 over duration milliseconds with the given interpolator, returned unstarted
     * so callers can add a listener before starting.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public final ObjectAnimator createEndAnimator(int duration, Easings.EasingInterpolator interpolator) {
        var objectAnimator =
                ObjectAnimator.ofFloat(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * Built like createEndAnimator, with the property name from its own StringDecoder call.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public final ObjectAnimator createStartAnimator(int duration, Easings.EasingInterpolator interpolator) {
        var objAnimator = ObjectAnimator.ofFloat(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 1f);
        objAnimator.setInterpolator(interpolator);
        objAnimator.setDuration(duration);
        return objAnimator;
    }

    /**
     * Clamps to [0, 1]: 1.4 is stored as 1 and -0.2 as 0; setScaleY does the same.
     */
    public void setScaleX(float scaleX) {
        if (scaleX > 1) scaleX = 1;
        else if (scaleX < 0) scaleX = 0;
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        if (scaleY > 1) scaleY = 1;
        else if (scaleY < 0) scaleY = 0;
        this.scaleY = scaleY;
    }


}
