package evlenia;

/** The writable side of a shared value (kotlinx MutableSharedFlow's role in AtomicValue); nothing calls a member of it. */
public interface ValueSink<T> {
}
