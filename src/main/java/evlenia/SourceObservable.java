package evlenia;

public final class SourceObservable<T> extends BaseObservable<T> {
    public final Publisher<T> source;

    public SourceObservable(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
