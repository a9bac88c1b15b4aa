/*
 * Combines a readable value and a value sink with atomic compare-and-set.
 */
package evlenia;

public interface AtomicValue<T> extends ReadableValue<T>, ValueSink<T> {

    boolean compareAndSet(T expect, T update);

    void setValue(T value);

    @Override
    T getValue();
}
