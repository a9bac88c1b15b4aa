/*
 * Keyframe animation with no keyframes. Its value always comes from the value callback, which
 * receives the fixed staticValue as both start and end, along with the current progress.
 */
package evlenia;

import com.airbnb.lottie.value.LottieValueCallback;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A staticValue;


    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback) {
        this(valueCallback, null);
    }

    public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, @Nullable A staticValue) {
        // The keyframe list is empty because every value comes from the callback.
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override
    public void notifyListeners() {
        // Listeners are told of changes only while a callback is set.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public float getEndProgress() {
        // An end of 1 lets progress cover the whole 0 to 1 range.
        return 1f;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        // Both frame arguments are 0 and the same progress is passed three times. This call needs
        // a callback to be set.
        return this.valueCallback.getValueInternal(0, 0, staticValue, staticValue, getProgress(), getProgress(), getProgress());
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
