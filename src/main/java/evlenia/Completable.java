package evlenia;

/** Base of the completable sources: subscribing hands the observer to subscribeActual. */
public abstract class Completable implements CompletableSource {
    @Override
    public final void subscribe(Subscriber observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Subscriber observer);
}
