package evlenia;

/** Base of the single-value sources: subscribing hands the observer to subscribeActual. */
public abstract class Single<T> implements SingleSource<T> {
    @Override
    public final void subscribe(Observer2<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer2<? super T> observer);
}
