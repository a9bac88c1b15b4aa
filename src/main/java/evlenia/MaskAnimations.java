/*
 * Builds one path animation and one opacity animation for each mask in the given list. The lists
 * run parallel to the masks, so index i in all three lists refers to the same mask.
 */
package evlenia;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
    public final List<Mask> keyframes;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> paths;
    public final List<BaseKeyframeAnimation<Integer, Integer>> intPairs;

    public MaskAnimations(List<Mask> keyframes) {
        this.keyframes = keyframes;
        // Both lists are presized to the mask count and filled in mask order; the getters return
        // these same lists.
        paths = new ArrayList<>(keyframes.size());
        intPairs = new ArrayList<>(keyframes.size());
        for (int i = 0; i < keyframes.size(); i++) {
            paths.add(keyframes.get(i).getMaskPath().createAnimation());
            intPairs.add(keyframes.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getIntPairs() {
        return intPairs;
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getPaths() {
        return paths;
    }

    public List<Mask> getKeyframes() {
        return keyframes;
    }
}
