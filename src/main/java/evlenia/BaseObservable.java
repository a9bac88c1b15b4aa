package evlenia;

/** Base of the observable sources: subscribing hands the observer to subscribeActual. */
public abstract class BaseObservable<T> implements ObservableSource<T> {
    @Override
    public final void subscribe(Observer4<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer4<? super T> observer);
}
