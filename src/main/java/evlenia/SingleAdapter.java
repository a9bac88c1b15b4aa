package evlenia;

/** A single source seen as a maybe source: its value or error is passed on as it is. */
public final class SingleAdapter<T> extends Maybe<T> {
    public final SingleSource<? extends T> source;

    public SingleAdapter(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
