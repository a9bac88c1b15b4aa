package evlenia;

/** Receives the completion or the error of a completable source. */
public interface Subscriber {
    void onSubscribe(ResourceDisposable d);

    void onComplete();

    void onError(Throwable e);
}
