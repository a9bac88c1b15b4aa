/*
 * Subscribes to every source in the iterable and signals one result once all of them have
 * finished: onComplete, or onError with the errors collected along the way. The subscriber gets a
 * CompositeDisposable first, and disposing it ends the loop without any signal. Each inner
 * observer shares that set, the error collector and the counter with the loop. A failing or null
 * element stops further subscriptions, and the error joins the collected ones.
 */
package evlenia;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompletableMergeIterable extends Completable {

    public final Iterable<? extends CompletableSource> sources;

    public CompletableMergeIterable(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        CompositeDisposable set = new CompositeDisposable();
        subscriber.onSubscribe(set);

        Iterator<? extends CompletableSource> it;

        try {
            // If the iterator can't be obtained, the error goes straight to the subscriber, which
            // has already received onSubscribe.
            it = Preconditions2.requireNonNull(sources.iterator(), "The source iterator returned is null");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            subscriber.onError(ex);
            return;
        }

        // Starts at 1 for the loop's own share, so the count can reach zero here only after the
        // loop releases that share.
        AtomicInteger wip = new AtomicInteger(1);

        ErrorCollector errors = new ErrorCollector();

        for (; ; ) {

            if (set.isDisposed()) {
                return;
            }

            boolean b;

            try {
                b = it.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                errors.addThrowable(ex);
                break;
            }

            if (!b) {
                break;
            }

            // Disposal is checked again after each iterator call, because hasNext and next run
            // caller code that may dispose the set.
            if (set.isDisposed()) {
                return;
            }

            CompletableSource c;

            try {
                c = Preconditions2.requireNonNull(it.next(), "The iterator returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                errors.addThrowable(ex);
                break;
            }

            if (set.isDisposed()) {
                return;
            }

            // Counted before subscribing, so a source that finishes synchronously inside subscribe
            // is already included.
            wip.getAndIncrement();

            c.subscribe(new CompletableMergeHelper.InnerObserver(subscriber, set, errors, wip));
        }

        if (wip.decrementAndGet() == 0) {
            Throwable ex = errors.terminate();
            if (ex == null) {
                subscriber.onComplete();
            } else {
                subscriber.onError(ex);
            }
        }
    }
}
