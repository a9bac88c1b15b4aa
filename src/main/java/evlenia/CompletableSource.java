package evlenia;

/** A source that only completes or fails. */
public interface CompletableSource {
    void subscribe(Subscriber observer);
}
