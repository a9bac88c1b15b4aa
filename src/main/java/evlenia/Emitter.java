package evlenia;

public interface Emitter {
    /**
     * Signal completion.
     */
    void onComplete();

    /**
     * Signal an exception.
     *
     * @param t the exception, not null
     */
    void onError(@NonNull Throwable t);

    /**
     * @return true if the sequence has been disposed
     */
    boolean isDisposed();

    /**
     * Sets a Disposable on this emitter.
     *
     * @param disposable the disposable to set, null allowed
     */
    void setDisposable(@Nullable ResourceDisposable disposable);

    /**
     * Sets a Cancellable on this emitter.
     *
     * @param cancellable the cancellable to set, null allowed
     */
    void setCancellable(@Nullable Cancellable cancellable);

    /**
     * Attempts to emit the specified {@code Throwable} error.
     *
     * @param t the non-null error to emit
     * @return true if the emission was successful.
     */
    boolean tryOnError(@NonNull Throwable t);
}
