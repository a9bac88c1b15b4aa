/*
 * Joins two observable sources by overlapping lifetimes. Each left or right item stays open in a
 * map until the observable produced for it by leftEnd or rightEnd signals, and every new item is
 * paired through resultSelector with each item currently open on the other side. Source observers
 * and end observers push (mode, payload) pairs into one queue under a lock. A work-in-progress
 * counter ensures only one thread runs drain at a time. Output completes when both sources have
 * finished and the queue is empty, and the first error cancels all subscriptions and is sent
 * downstream.
 */
package evlenia;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableJoin<TLeft, TRight, TLeftEnd, TRightEnd, R> extends UpstreamObservable<TLeft, R> {

    public final ObservableSource<? extends TRight> rightSource;

    public final ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd;

    public final ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd;

    public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

    public ObservableJoin(ObservableSource<TLeft> leftSource,
                          ObservableSource<? extends TRight> rightSource,
                          ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
                          ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
                          ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
        super(leftSource);
        this.rightSource = rightSource;
        this.leftEnd = leftEnd;
        this.rightEnd = rightEnd;
        this.resultSelector = resultSelector;
    }

    /**
     * onSubscribe runs before the sources are subscribed so downstream can dispose early. Both
     * observers enter disposables first so cancelAll reaches them even if a source signals
     * synchronously.
     */
    @Override
    public void subscribeActual(Observer4<? super R> downstream) {
        JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R> joinSubscription =
            new JoinSubscription<>(downstream, leftEnd, rightEnd, resultSelector);

        downstream.onSubscribe(joinSubscription);

        JoinObserver.LeftRightObserver left = new JoinObserver.LeftRightObserver(joinSubscription, true);
        joinSubscription.disposables.add(left);
        JoinObserver.LeftRightObserver right = new JoinObserver.LeftRightObserver(joinSubscription, false);
        joinSubscription.disposables.add(right);

        source.subscribe(left);
        rightSource.subscribe(right);
    }

    /**
     * The inherited AtomicInteger is the drain counter: zero means no drain is running.
     */
    public static final class JoinSubscription<TLeft, TRight, TLeftEnd, TRightEnd, R>
        extends AtomicInteger
        implements ResourceDisposable, JoinObserver.JoinSupport {

        private static final long serialVersionUID = -6071216598687999801L;

        public volatile boolean cancelled;

        public final Observer4<? super R> downstream;

        /**
         * Holds both source observers plus every end observer that is still live.
         */
        public final CompositeDisposable disposables;
        /**
         * Entries go in pairs: a mode marker, then its payload. Producers offer under
         * synchronized(this) because the queue accepts one producer at a time.
         */
        public final SpscLinkedArrayQueue<Object> queue;

        /**
         * Keyed by arrival index. Insertion order means a new right item meets open lefts in the
         * order they arrived.
         */
        public final Map<Integer, TLeft> lefts;

        public final Map<Integer, TRight> rights;

        public final AtomicReference<Throwable> error;

        public final ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd;

        public final ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd;

        public final ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector;

        /**
         * Counts sources not yet terminated. It starts at 2 and each completion or source error
         * lowers it.
         */
        public final AtomicInteger active;

        /**
         * Read and written only inside drain, which runs on one thread at a time, so it needs no
         * synchronization. After Integer.MAX_VALUE items it wraps to negative.
         */
        public int leftIndex;

        public int rightIndex;

        /**
         * drain compares markers with ==, which works because offers use these very instances.
         */
        public static final Integer LEFT_VALUE = 1;
        public static final Integer RIGHT_VALUE = 2;
        public static final Integer LEFT_CLOSE = 3;
        public static final Integer RIGHT_CLOSE = 4;

        public JoinSubscription(Observer4<? super R> downstream,
                                ThrowingFunction<? super TLeft, ? extends ObservableSource<TLeftEnd>> leftEnd,
                                ThrowingFunction<? super TRight, ? extends ObservableSource<TRightEnd>> rightEnd,
                                ThrowingBiFunction<? super TLeft, ? super TRight, ? extends R> resultSelector) {
            this.downstream = downstream;
            this.disposables = new CompositeDisposable();
            this.queue = new SpscLinkedArrayQueue<Object>(io.reactivex.Observable.bufferSize());
            this.lefts = new LinkedHashMap<>();
            this.rights = new LinkedHashMap<>();
            this.error = new AtomicReference<>();
            this.leftEnd = leftEnd;
            this.rightEnd = rightEnd;
            this.resultSelector = resultSelector;
            this.active = new AtomicInteger(2);
        }

        /**
         * If no drain is running, the queue is cleared here. Otherwise the running drain sees
         * cancelled and clears it. The counter is never lowered afterwards, so later drain calls
         * return at once.
         */
        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                cancelAll();

                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        /**
         * Missed-signal loop. Suppose two calls arrive while a drain runs: the counter reaches 3,
         * then emptiness lowers it to 2, the loop reruns, and the next emptiness subtracts 2 to
         * reach 0 and exits.
         */
        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            int missed = 1;
            SpscLinkedArrayQueue<Object> queue = this.queue;
            Observer4<? super R> downstream = this.downstream;
            for (; ; ) {
                if (cancelled) {
                    queue.clear();
                    return;
                }

                if (error.get() != null) {
                    queue.clear();
                    cancelAll();
                    errorAll(downstream);
                    return;
                }

                // Read before polling: if both sources were already done, an empty poll proves
                // nothing else can arrive.
                boolean d = active.get() == 0;

                Integer mode = (Integer) queue.poll();

                boolean empty = mode == null;
                if (d && empty) {
                    lefts.clear();
                    rights.clear();
                    disposables.dispose();

                    downstream.onComplete();
                    return;
                }
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    // Polls the payload that was offered together with the mode.
                    Object val = queue.poll();

                    if (mode == LEFT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TLeft left = (TLeft) val;

                        // The index is stored before the end source is subscribed, so its close
                        // can refer to this entry.
                        int idx = leftIndex++;
                        lefts.put(idx, left);

                        ObservableSource<TLeftEnd> p;

                        try {
                            p = Checks.requireNonNull(leftEnd.apply(left), "The leftEnd returned a null ObservableSource");
                        } catch (Throwable ex) {
                            fail(ex, downstream, queue);
                            return;
                        }

                        JoinObserver.LeftRightEndObserver end = new JoinObserver.LeftRightEndObserver(this, true, idx);
                        disposables.add(end);

                        // The end source may signal synchronously. A close is queued and handled
                        // later in this loop, so the item is still paired this round. An error is
                        // caught by the check below.
                        p.subscribe(end);

                        if (error.get() != null) {
                            queue.clear();
                            cancelAll();
                            errorAll(downstream);
                            return;
                        }

                        // Emits one result per open right. For example, two rights give two onNext
                        // calls, and a selector failure stops everything.
                        for (TRight right : rights.values()) {
                            R result;

                            try {
                                result = Checks.requireNonNull(resultSelector.apply(left, right), "The resultSelector returned a null value");
                            } catch (Throwable ex) {
                                fail(ex, downstream, queue);
                                return;
                            }

                            downstream.onNext(result);
                        }

                    } else if (mode == RIGHT_VALUE) {
                        @SuppressWarnings("unchecked")
                        TRight right = (TRight) val;

                        int idx = rightIndex++;
                        rights.put(idx, right);

                        ObservableSource<TRightEnd> p;

                        try {
                            p = Checks.requireNonNull(rightEnd.apply(right), "The rightEnd returned a null ObservableSource");
                        } catch (Throwable ex) {
                            fail(ex, downstream, queue);
                            return;
                        }

                        JoinObserver.LeftRightEndObserver end = new JoinObserver.LeftRightEndObserver(this, false, idx);
                        disposables.add(end);

                        p.subscribe(end);

                        if (error.get() != null) {
                            queue.clear();
                            cancelAll();
                            errorAll(downstream);
                            return;
                        }

                        for (TLeft left : lefts.values()) {
                            R result;

                            try {
                                result = Checks.requireNonNull(resultSelector.apply(left, right), "The resultSelector returned a null value");
                            } catch (Throwable ex) {
                                fail(ex, downstream, queue);
                                return;
                            }

                            downstream.onNext(result);
                        }
                    } else if (mode == LEFT_CLOSE) {
                        // The payload is the end observer itself; its index removes the matching
                        // left.
                        JoinObserver.LeftRightEndObserver end = (JoinObserver.LeftRightEndObserver) val;

                        lefts.remove(end.index);
                        disposables.delete(end);
                    } else {
                        JoinObserver.LeftRightEndObserver end = (JoinObserver.LeftRightEndObserver) val;

                        rights.remove(end.index);
                        disposables.delete(end);
                    }
                }
            }
        }

        /**
         * ExceptionHelper.terminate takes the collected error from the shared reference. The maps
         * are cleared before onError.
         */
        public void errorAll(Observer4<?> downstream) {
            Throwable ex = ExceptionHelper.terminate(error);

            lefts.clear();
            rights.clear();

            downstream.onError(ex);
        }

        /**
         * Exceptions.throwIfFatal screens the throwable first; the rest follows the same path as
         * any other error.
         */
        public void fail(Throwable exc, Observer4<?> downstream, SpscLinkedArrayQueue<?> queue) {
            Exceptions.throwIfFatal(exc);
            ExceptionHelper.addThrowable(error, exc);
            queue.clear();
            cancelAll();
            errorAll(downstream);
        }

        /**
         * Many end observers can close concurrently; the lock keeps offers single-producer.
         */
        @Override
        public void innerClose(boolean isLeft, JoinObserver.LeftRightEndObserver index) {
            synchronized (this) {
                queue.offer(isLeft ? LEFT_CLOSE : RIGHT_CLOSE, index);
            }
            drain();
        }

        /**
         * Unlike innerError, this leaves active untouched because an end source is not one of the
         * two main sources. When addThrowable returns false, the error goes to RxPlugins.onError.
         */
        @Override
        public void innerCloseError(Throwable ex) {
            if (ExceptionHelper.addThrowable(error, ex)) {
                drain();
            } else {
                RxPlugins.onError(ex);
            }
        }

        /**
         * Decrements before draining so the drain can observe active == 0 and complete.
         */
        @Override
        public void innerComplete(JoinObserver.LeftRightObserver sender) {
            disposables.remove(sender);
            active.decrementAndGet();
            drain();
        }

        /**
         * A failed source counts as finished. When addThrowable returns false, the error goes to
         * RxPlugins.onError instead.
         */
        @Override
        public void innerError(Throwable ex) {
            if (ExceptionHelper.addThrowable(error, ex)) {
                active.decrementAndGet();
                drain();
            } else {
                RxPlugins.onError(ex);
            }
        }

        @Override
        public void innerValue(boolean isLeft, Object o) {
            synchronized (this) {
                queue.offer(isLeft ? LEFT_VALUE : RIGHT_VALUE, o);
            }
            drain();
        }

        public void cancelAll() {
            disposables.dispose();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
