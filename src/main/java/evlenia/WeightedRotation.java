/*
 * Hands out each RotationItem as many times as its count, stepping through the keys in turn. It
 * decrements the caller's map in place and removes keys once they are used up. total counts the
 * remaining draws.
 */
package evlenia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WeightedRotation {

    public final Map<RotationItem, Integer> counts;
    public final List<RotationItem> keys;
    public int index;
    public int total;

    public WeightedRotation(Map<RotationItem, Integer> counts) {
        this.counts = counts;
        this.keys = new ArrayList<>(counts.keySet());
        for (Integer count : counts.values()) {
            total += count;
        }
    }

    // Hands out keys round-robin, each one as many times as its remaining count.
    public RotationItem next() {
        // Calling next with nothing left fails here, because keys is empty.
        RotationItem key = keys.get(index);
        Integer count = counts.get(key);

        if (count == 1) {
            counts.remove(key);
            keys.remove(index);
        } else {
            counts.put(key, count - 1);
        }

        total--;
        // Example: {A:2, B:1} yields A, then B (removing B and wrapping (1+1)%1 to 0), then A.
        index = keys.isEmpty() ? 0 : (index + 1) % keys.size();
        return key;
    }

    public int size() {
        return total;
    }

    public boolean isEmpty() {
        return total == 0;
    }
}
