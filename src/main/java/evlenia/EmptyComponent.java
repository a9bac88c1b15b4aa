package evlenia;

/** An observer and disposable that holds nothing: what it receives after the end is dropped, errors are reported. */
public enum EmptyComponent implements Observer4<Object>, ResourceDisposable {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public static <T> Observer4<T> asObserver() {
        return (Observer4<T>) INSTANCE;
    }

    @Override
    public void onSubscribe(ResourceDisposable d) {
        d.dispose();
    }

    @Override
    public void onNext(Object value) {
    }

    @Override
    public void onError(Throwable e) {
        RxPlugins.onError(e);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
