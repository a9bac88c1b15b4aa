package evlenia;

/** Receives the items, then the completion or the error, of an observable source. */
public interface Observer4<T> {
    void onSubscribe(ResourceDisposable d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
