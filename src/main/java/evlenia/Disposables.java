package evlenia;

/** Disposables that hold nothing: INSTANCE is disposed already, NEVER never is; and factories. */
public enum Disposables implements ResourceDisposable {
    INSTANCE,
    NEVER;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    /** A fresh disposable that only records that it was disposed. */
    public static ResourceDisposable empty() {
        return fromRunnable(() -> { });
    }

    public static ResourceDisposable fromRunnable(Runnable run) {
        return new FinallyActionDisposable(run::run);
    }

    public static void error(Throwable e, Subscriber observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }
}
