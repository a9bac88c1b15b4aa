package evlenia;

/** Receives the one value or the error of a Single, after the disposable of its subscription. */
public interface Observer2<T> {
    void onSubscribe(ResourceDisposable d);

    void onSuccess(T value);

    void onError(Throwable e);
}
