package evlenia;

/**
 * Produces an event stream through an emitter.
 *
 * @param <T> the event type
 */
public interface EventSource<T> {

    /**
     * Produces events through the given emitter. May throw an exception to indicate failure.
     *
     * @param emitter the emitter instance
     */
    void subscribe(@NonNullArg EventEmitter<T> emitter) throws Exception;
}
