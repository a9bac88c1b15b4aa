package evlenia;

/** Something an emitter cancels when its stream ends or is disposed. */
public interface Cancellable {
    void cancel() throws Exception;
}
