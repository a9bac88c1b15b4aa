package evlenia;

import java.util.List;

public class KeyframeAnimator extends ListCombiner<FrameData> {
    public KeyframeAnimator(List<FrameEntry<FrameData>> list) {
        super(list);
    }

    // At full progress the end value is used when present; otherwise the start value.
    @Override
    public FrameData getValue(FrameEntry<FrameData> entry, float f) {
        if (f == 1.0F) {
            Object endValue = entry.endValue;
            if (endValue != null) {
                return (FrameData) endValue;
            }
        }
        return entry.startValue;
    }
}
