package evlenia;

/** The serialized form of an Outcome: the calls into it are made one at a time, then handed to the wrapped one. */
public final class CheckedResult<T> extends Outcome<T> {
    public final Outcome<T> actual;

    public CheckedResult(Outcome<T> actual) {
        this.actual = actual;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public synchronized void onSubscribe(ResourceDisposable d) {
        actual.onSubscribe(d);
    }

    @Override
    public synchronized void onNext(T value) {
        actual.onNext(value);
    }

    @Override
    public synchronized void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public synchronized void onComplete() {
        actual.onComplete();
    }

    @Override
    public boolean isSuccess() {
        return actual.isSuccess();
    }

    @Override
    public boolean isFailure() {
        return actual.isFailure();
    }

    @Override
    public boolean isPending() {
        return actual.isPending();
    }

    @Override
    public Throwable getError() {
        return actual.getError();
    }
}
