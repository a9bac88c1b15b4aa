package evlenia;

/** Base of the flowable sources: subscribing hands the subscriber to subscribeActual. */
public abstract class Flowable<T> implements Publisher<T> {
    @Override
    public final void subscribe(ValueObserver<? super T> subscriber) {
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(ValueObserver<? super T> subscriber);
}
