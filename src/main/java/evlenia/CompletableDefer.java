package evlenia;

import java.util.concurrent.Callable;

/**
 * Defers the creation of the actual CompletableSource subscribed to until CompletableSource is subscribed.
 */
public final class CompletableDefer extends Completable {

    public final Callable<? extends CompletableSource> supplier;

    public CompletableDefer(Callable<? extends CompletableSource> completableSupplier) {
        this.supplier = completableSupplier;
    }

    @Override
    public void subscribeActual(Subscriber observer) {
        CompletableSource c;

        try {
            // The supplier runs once per subscription, so each subscriber gets its own source. A
            // null result is treated as a failure.
            c = Preconditions2.checkNotNull(supplier.call(), "The completableSupplier returned a null CompletableSource");
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other goes to the observer, and then the method
            // returns without subscribing.
            Exceptions.throwIfFatal(e);
            Disposables.error(e, observer);
            return;
        }

        c.subscribe(observer);
    }
}
