package evlenia;

/**
 * Subscribes observers to the source through an observer that gets the given callbacks.
 *
 * @param <T> the value type
 */
public final class ObservableDoOnSubscribe<T> extends UpstreamObservable<T, T> {
    /**
     * The callback handed to the observer for the subscription.
     */
    public final Consumer<? super ResourceDisposable> onSubscribe;

    /**
     * The action handed to the observer for disposal.
     */
    public final FinallyAction onDispose;

    /**
     * Constructs an ObservableDoOnSubscribe instance with the supplied source and callbacks.
     *
     * @param source    the source Observable
     * @param onSubscribe the callback action to invoke
     * @param onDispose the callback action to invoke on disposal
     */
    public ObservableDoOnSubscribe(BaseObservable<T> source, Consumer<? super ResourceDisposable> onSubscribe,
                            FinallyAction onDispose) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(Observer4<? super T> t) {
        source.subscribe(new SubscribeCallbackObserver<T>(t, onSubscribe, onDispose));
    }
}
