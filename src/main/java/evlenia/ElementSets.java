/*
 * A static pass-through that returns the given MultiSet's elementSet() result as a raw Set.
 */
package evlenia;

import java.util.Set;

public final class ElementSets<E> {
    public static Set elementSet(MultiSet collection) {
        return collection.elementSet();
    }
}
