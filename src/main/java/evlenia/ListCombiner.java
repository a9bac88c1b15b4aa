/*
 * Keyframe animation base whose keyframe and output value types are both T.
 */
package evlenia;

import java.util.List;

public abstract class ListCombiner<T> extends BaseKeyframeAnimation<T, T> {
    public ListCombiner(List<? extends Keyframe<T>> list) {
        super(list);
    }
}
