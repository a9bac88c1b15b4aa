package evlenia;

import com.applovin.exoplayer2.common.a.at;

import java.util.Set;
import java.util.SortedSet;

public final class SetViews<E> {
    public static Set toSet(at set) {
        return set.gU();
    }

    public static SortedSet toSortedSet(at set) {
        return set.gU();
    }
}
