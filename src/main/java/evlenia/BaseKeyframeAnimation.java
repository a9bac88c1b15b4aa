/*
 * Keeps a progress value clamped to the keyframes' span. On request, it finds the keyframe
 * covering that progress and turns the position inside it into a fraction, eased by the keyframe's
 * interpolator when it has one, then lets the subclass build the value. setProgress notifies
 * listeners only on a change.
 */
package evlenia;

import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation over a list of keyframes: the progress picks the current keyframe, and
 * subclasses turn it and the progress within it into a value.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    public final List<AnimationListener> listeners = new ArrayList<>();
    public final List<? extends Keyframe<K>> keyframes;
    protected float progress = 0f;
    protected LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // An empty list or an unchanged value returns early, so listeners hear nothing and
        // progress stays at its start value 0.
        if (keyframes.isEmpty() || progress == this.progress) {
            return;
        }
        // Clamps into the range from the first keyframe's start to the last keyframe's end: with
        // keyframes spanning 0.2 to 0.8, a progress of 0.9 is stored as 0.8.
        this.progress = Math.max(keyframes.get(0).getStartProgress(), Math.min(getEndProgress(), progress));
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public A getValue() {
        if (keyframes.isEmpty()) {
            return null;
        }
        // Falls back to the first keyframe when none contains the progress.
        Keyframe<K> keyframe = keyframes.get(0);
        for (Keyframe<K> candidate : keyframes) {
            if (candidate.containsProgress(progress)) {
                keyframe = candidate;
                break;
            }
        }
        float keyframeProgress = 0f;
        if (!keyframe.isStaticKeyframe()) {
            float span = keyframe.getEndProgress() - keyframe.getStartProgress();
            // Example: a keyframe from 0.2 to 0.6 at progress 0.3 gives (0.3-0.2)/0.4 = 0.25; a
            // zero-length span gives 0 instead of dividing by zero, and static keyframes keep 0.
            keyframeProgress = span == 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
            if (keyframe.interpolator != null) {
                keyframeProgress = keyframe.interpolator.getInterpolation(keyframeProgress);
            }
        }
        return getValue(keyframe, keyframeProgress);
    }

    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
