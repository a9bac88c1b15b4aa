/*
 * A Single that subscribes to its source through a SingleMapObserver and emits Notification values
 * to the downstream observer.
 */
package evlenia;

@Experimental2
public final class SingleNotification<T> extends Single<Notification<T>> {
    public final Single<T> source;

    public SingleNotification(Single<T> source) {
        this.source = source;
    }

    @Override // evlenia.Single
    public void subscribeActual(Observer2<? super Notification<T>> observer) {
        this.source.subscribe(new SingleMapObserver<>(observer));
    }
}
