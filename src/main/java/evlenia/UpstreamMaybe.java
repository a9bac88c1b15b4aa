package evlenia;

/** A maybe operator over one upstream source. */
public abstract class UpstreamMaybe<T, U> extends Maybe<U> {
    public final MaybeSource<T> source;

    public UpstreamMaybe(MaybeSource<T> source) {
        this.source = source;
    }
}
