/*
 * Turns an ObservableSource into a blocking Iterable. Each iterator() call makes a new
 * subscription whose signals are materialized into Notifications and handed from the emitting
 * thread to the consuming thread. The handoff uses a semaphore and a single-slot AtomicReference:
 * onNext fills the slot, hasNext blocks until it can take the slot, and next consumes the cached
 * value. Only the latest undelivered notification is kept.
 */
package evlenia;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIterable<T> implements Iterable<T> {
    public final ObservableSource<? extends T> source;

    public BlockingIterable(ObservableSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingSubscriber<T> blockingSubscriber = new BlockingSubscriber<>();
        // materialize turns onError and onComplete into Notification values, so the iterator sees
        // them as ordinary items.
        Observable.wrap((ObservableSource<T>) this.source).materialize().subscribe(blockingSubscriber);
        return blockingSubscriber;
    }

    public static final class BlockingSubscriber<T> extends DisposableObserver<Notification<T>> implements Iterator<T> {
        public Notification<T> current;
        /**
         * Gains a permit only when the slot goes from empty to full, so it never has more permits
         * than pending notifications.
         */
        public final Semaphore available = new Semaphore(0);
        /**
         * One-slot mailbox; a newer notification replaces an unconsumed one.
         */
        public final AtomicReference<Notification<T>> pending = new AtomicReference<>();

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable error) {
            RxJavaPlugins.onError(error);
        }

        @Override
        public void onNext(Notification<T> v) {
            boolean wasEmpty = true;
            // If the slot already held a notification, the earlier release covers it, so no second
            // permit is added; for example, two onNext calls before any acquire leave one permit,
            // and the consumer sees only the second value.
            if (this.pending.getAndSet(v) != null) {
                wasEmpty = false;
            }
            if (wasEmpty) {
                this.available.release();
            }
        }

        @Override
        public boolean hasNext() {
            // current is null before the first fetch and after next() consumes a value, which
            // makes the following hasNext block for a new signal.
            Notification<T> v = this.current;
            if (v != null && v.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(this.current.getError());
            } else if (!((v == null || v.isOnNext()) && this.current == null)) {
                return this.current.isOnNext();
            } else {
                // Blocks until the next signal has been delivered
                try {
                    // May throw rather than block when called on a thread that RxJava treats as
                    // non-blocking.
                    BlockingHelper.verifyNonBlocking();
                    this.available.acquire();
                    // The slot is non-null here because a permit is released only after onNext has
                    // set it.
                    Notification<T> signal = this.pending.getAndSet(null);
                    this.current = signal;
                    if (signal.isOnError()) {
                        throw ExceptionHelper.wrapOrThrow(this.current.getError());
                    }
                    return this.current.isOnNext();
                } catch (InterruptedException e) {
                    // Interruption cancels the upstream subscription and caches the error, so
                    // later hasNext calls rethrow it.
                    dispose();
                    this.current = Notification.createOnError(e);
                    throw ExceptionHelper.wrapOrThrow(e);
                }
            }
        }

        @Override
        public T next() {
            // Calls hasNext, so next also blocks; clearing current afterwards makes the next call
            // fetch a new signal.
            if (!hasNext() || !this.current.isOnNext()) {
                throw new NoSuchElementException();
            }
            T v = this.current.getValue();
            this.current = null;
            return v;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Read-only iterator.");
        }
    }
}
