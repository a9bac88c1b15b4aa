package evlenia;

/** Receives one value, or the completion without a value, or the error of a maybe source. */
public interface MaybeObserver<T> extends Observer2<T> {
    void onComplete();
}
