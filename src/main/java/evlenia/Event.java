package evlenia;

/** An event under way to its listeners and senders (Listener2, Observer3, EventSource): a bare type. */
public interface Event<T> {
}
