package evlenia;

/** A source of at most one value, or an error. */
public interface MaybeSource<T> {
    void subscribe(ResultObserver<? super T> observer);
}
