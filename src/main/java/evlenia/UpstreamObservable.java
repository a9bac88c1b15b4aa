package evlenia;

/** An observable operator over one upstream source. */
public abstract class UpstreamObservable<T, U> extends BaseObservable<U> {
    public final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
