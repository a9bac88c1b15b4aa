package evlenia;

/** Receives the subscription, then the items and the completion or the error, of a flowable source. */
public interface ValueObserver<T> {
    void onSubscribe(Subscription s);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
