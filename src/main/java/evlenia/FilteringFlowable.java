/*
 * Filters a Flowable's items by a predicate and passes on only those that test true.
 * subscribeActual picks one of two subscriber wrappers depending on whether the downstream is a
 * ConditionalSubscriber, so a conditional downstream can itself reject items. Both wrappers
 * support operator fusion: when fused, items are pulled through poll, which skips rejected ones,
 * instead of being pushed through onNext. A predicate that throws ends the stream through fail.
 */
package evlenia;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

public final class FilteringFlowable<T> extends Flowable<T> {
    public final Flowable<T> source;
    public final Predicate<? super T> predicate;

    public FilteringFlowable(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> singleObserver) {
        // A conditional downstream gets the conditional wrapper so that its own tryOnNext answer
        // also decides whether a replacement item is requested.
        if (singleObserver instanceof ConditionalSubscriber) {
            this.source.subscribe(new ConditionalFilterSubscriber((ConditionalSubscriber) singleObserver, this.predicate));
        } else {
            this.source.subscribe(new FilterSubscriber(singleObserver, this.predicate));
        }
    }

    public static final class ConditionalFilterSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {
        public final Predicate<? super T> predicate;

        public ConditionalFilterSubscriber(ConditionalSubscriber<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // A dropped item still used up one unit of demand, so one more is requested upstream;
            // with demand 1 and a rejected item, for example, a replacement is fetched and the
            // downstream still gets one item.
            if (!tryOnNext(t)) {
                this.upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            }
            // In a fused mode the upstream only signals that data is ready; a null is forwarded so
            // the downstream pulls the real items through poll.
            if (this.sourceMode != 0) {
                return this.downstream.tryOnNext(null);
            }
            boolean test;
            try {
                test = this.predicate.test(t);
            } catch (Throwable th) {
                // fail cancels the upstream and reports the error downstream; returning true keeps
                // onNext from requesting another item after the failure.
                fail(th);
                return true;
            }
            // Returns false both when the predicate rejects and when the downstream declines, so
            // either case leads onNext to request a replacement.
            return test && this.downstream.tryOnNext(t);
        }

        @Override
        @NullableType3
        public T poll() throws Exception {
            QueueSubscription<T> queue = this.qs;
            Predicate<? super T> predicate = this.predicate;
            // Loops until an item passes or the queue is empty; a null from the queue means
            // nothing is available right now.
            while (true) {
                T poll = queue.poll();
                if (poll == null) {
                    return null;
                }
                if (predicate.test(poll)) {
                    return poll;
                }
                // In async fusion (mode 2) each skipped item is replaced by requesting one more
                // from the upstream; in sync fusion the queue is simply drained without requests.
                if (this.sourceMode == 2) {
                    queue.request(1);
                }
            }
        }

        @Override
        public int requestFusion(int i) {
            return transitiveBoundaryFusion(i);
        }
    }

    /**
     * Wraps a plain Subscriber but also implements ConditionalSubscriber, so a conditional
     * upstream can learn whether each item was kept.
     */
    public static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T> implements ConditionalSubscriber<T> {
        public final Predicate<? super T> predicate;

        public FilterSubscriber(Subscriber<? super T> singleObserver, Predicate<? super T> predicate) {
            super(singleObserver);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                this.upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (this.done) {
                return false;
            }
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return true;
            }
            boolean test;
            try {
                test = this.predicate.test(t);
            } catch (Throwable th) {
                fail(th);
                return true;
            }
            if (test) {
                this.downstream.onNext(t);
            }
            // Unlike the conditional wrapper, the result depends only on the predicate, since a
            // plain downstream cannot refuse an item.
            return test;
        }

        @Override
        @NullableType3
        public T poll() throws Exception {
            QueueSubscription<T> queue = this.qs;
            Predicate<? super T> predicate = this.predicate;
            while (true) {
                T poll = queue.poll();
                if (poll == null) {
                    return null;
                }
                if (predicate.test(poll)) {
                    return poll;
                }
                if (this.sourceMode == 2) {
                    queue.request(1);
                }
            }
        }

        @Override
        public int requestFusion(int i) {
            return transitiveBoundaryFusion(i);
        }
    }
}
