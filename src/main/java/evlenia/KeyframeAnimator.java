package evlenia;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class KeyframeAnimator extends ListCombiner<DocumentData> {
    public KeyframeAnimator(List<Keyframe<DocumentData>> list) {
        super(list);
    }

    // At full progress the end value is used when present; otherwise the start value.
    @Override
    public DocumentData getValue(Keyframe<DocumentData> entry, float f) {
        if (f == 1.0F) {
            Object endValue = entry.endValue;
            if (endValue != null) {
                return (DocumentData) endValue;
            }
        }
        return entry.startValue;
    }
}
