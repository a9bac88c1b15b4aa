/*
 * Observable stage that passes its source through unchanged: each subscription wraps the
 * downstream observer in a DownstreamObserver and subscribes that to the source.
 */
package evlenia;

public final class PassThroughObservable<T> extends UpstreamObservable<T, T> {

    public PassThroughObservable(BaseObservable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(final Observer4<? super T> observer) {
        source.subscribe(new DownstreamObserver<T>(observer));
    }

}
