package evlenia;

import java.util.ArrayList;
import java.util.Collection;

/** Iterable helpers of the Guava-style collections. */
public final class IterableUtils {

    /** The elements in iteration order, in an array of the given array's type. */
    public static <T> T[] toArray(Iterable<? extends T> iterable, T[] array) {
        Collection<? extends T> collection;
        if (iterable instanceof Collection) {
            collection = (Collection<? extends T>) iterable;
        } else {
            ArrayList<T> list = new ArrayList<>();
            for (T element : iterable) {
                list.add(element);
            }
            collection = list;
        }
        return collection.toArray(array);
    }
}
