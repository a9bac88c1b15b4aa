package evlenia;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIterable<T> implements Iterable<T> {
    public final StreamSource<? extends T> source;

    public BlockingIterable(StreamSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        BlockingSubscriber<T> blockingSubscriber = new BlockingSubscriber<>();
        EventStream.wrap(this.source).toSignals().subscribe(blockingSubscriber);
        return blockingSubscriber;
    }

    public static final class BlockingSubscriber<T> extends DisposableReceiver<Signal<T>> implements Iterator<T> {
        public Signal<T> current;
        public final Semaphore available = new Semaphore(0);
        public final AtomicReference<Signal<T>> pending = new AtomicReference<>();

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable error) {
            GlobalErrorHandler.onError(error);
        }

        @Override
        public void onNext(Signal<T> v) {
            boolean wasEmpty = true;
            if (this.pending.getAndSet(v) != null) {
                wasEmpty = false;
            }
            if (wasEmpty) {
                this.available.release();
            }
        }

        @Override
        public boolean hasNext() {
            Signal<T> v = this.current;
            if (v != null && v.isError()) {
                throw ErrorWrapper.wrapOrThrow(this.current.getError());
            } else if (!((v == null || v.isValue()) && this.current == null)) {
                return this.current.isValue();
            } else {
                // Blocks until the next signal has been delivered
                try {
                    BlockingGuard.verifyNonBlocking();
                    this.available.acquire();
                    Signal<T> signal = this.pending.getAndSet(null);
                    this.current = signal;
                    if (signal.isError()) {
                        throw ErrorWrapper.wrapOrThrow(this.current.getError());
                    }
                    return this.current.isValue();
                } catch (InterruptedException e) {
                    dispose();
                    this.current = Signal.error(e);
                    throw ErrorWrapper.wrapOrThrow(e);
                }
            }
        }

        @Override
        public T next() {
            if (!hasNext() || !this.current.isValue()) {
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
