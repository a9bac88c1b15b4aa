/*
 * Observable singleton whose subscribe only hands Disposables.NEVER to the observer, emitting
 * nothing.
 */
package evlenia;

public final class NeverObservable extends BaseObservable<Object> {

    public static final NeverObservable INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(final Observer4<? super Object> observer) {
        observer.onSubscribe(Disposables.NEVER);
    }


}
