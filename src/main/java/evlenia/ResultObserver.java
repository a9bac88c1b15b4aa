package evlenia;

/**
 * Receives a single value, an error or a completion signal.
 * @param <T> the expected value type of the result.
 */
public interface ResultObserver<T> extends Observer2<T> {
    /**
     * Called when the subscription starts.
     *
     * @param d the ResourceDisposable of the subscription
     */
    void onSubscribe(@CheckResult2 ResourceDisposable d);

    /**
     * The single value the ResultObserver is expecting.
     * @param value the value to onSuccess with.
     */
    void onSuccess(@CheckResult2 T value);

    /**
     * Notifies the ResultObserver with a single exception.
     *
     * @param e the Throwable to signal
     */
    void onError(@CheckResult2 Throwable e);

    /**
     * Used to indicate completion with no value.
     */
    void onComplete();
}
