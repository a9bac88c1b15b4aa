package evlenia;

/** A value that can be read at any time (kotlinx StateFlow's value, as AtomicValue and ContextualReadableValue use it). */
public interface ReadableValue<T> {
    T getValue();
}
