package evlenia;

import java.util.Set;

public final class ElementSets<E> {
    public static Set elementSet(CountingCollection collection) {
        return collection.elementSet();
    }
}
