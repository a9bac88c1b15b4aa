package evlenia;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class MaskAnimations {
    public final List<MaskEntry> keyframes;
    public final List<AnimationTrack<PathShape, Path>> paths;
    public final List<AnimationTrack<Integer, Integer>> intPairs;

    public MaskAnimations(List<MaskEntry> keyframes) {
        this.keyframes = keyframes;
        // All three lists share indices: paths and intPairs at position i come from keyframes at
        // i. The keyframes list is kept as passed in.
        paths = new ArrayList<>(keyframes.size());
        intPairs = new ArrayList<>(keyframes.size());
        for (int i = 0; i < keyframes.size(); i++) {
            paths.add(keyframes.get(i).getShape().createAnimation());
            intPairs.add(keyframes.get(i).getOpacity().createAnimation());
        }
    }

    public List<AnimationTrack<Integer, Integer>> getIntPairs() {
        return intPairs;
    }

    public List<AnimationTrack<PathShape, Path>> getPaths() {
        return paths;
    }

    public List<MaskEntry> getKeyframes() {
        return keyframes;
    }
}
