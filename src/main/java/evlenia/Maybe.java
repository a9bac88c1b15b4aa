package evlenia;

/** Base of the maybe sources: subscribing hands the observer to subscribeActual. */
public abstract class Maybe<T> implements MaybeSource<T> {
    @Override
    public final void subscribe(ResultObserver<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ResultObserver<? super T> observer);
}
