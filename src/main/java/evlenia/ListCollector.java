/*
 * Stateless singleton accumulator that appends the element to the given list and returns that same
 * list, which it changes in place.
 */
package evlenia;

import java.util.List;

public enum ListCollector implements ThrowingBiFunction<List, Object, List> {
    INSTANCE;

    @Override
    public List apply(List t, Object o) throws Exception {
        t.add(o);
        return t;
    }

    @SuppressWarnings("unchecked")
    public static <T> ThrowingBiFunction<List<T>, T, List<T>> instance() {
        return (ThrowingBiFunction) INSTANCE;
    }
}
