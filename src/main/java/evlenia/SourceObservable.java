/*
 * Observable that passes each subscription straight to the wrapped source, adding no behavior of
 * its own.
 */
package evlenia;

public final class SourceObservable<T> extends BaseObservable<T> {
    public final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        source.subscribe(observer);
    }
}
