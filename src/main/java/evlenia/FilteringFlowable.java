package evlenia;

public final class FilteringFlowable<T> extends FlowableOperatorBase<T, T> {
    public final FilterPredicate<? super T> predicate;

    public FilteringFlowable(FlowableBase<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleObserver) {
        if (singleObserver instanceof ConditionalObserver) {
            this.source.subscribe(new ConditionalFilterSubscriber((ConditionalObserver) singleObserver, this.predicate));
        } else {
            this.source.subscribe(new FilterSubscriber(singleObserver, this.predicate));
        }
    }

    public static final class ConditionalFilterSubscriber<T> extends FuseableConditionalBase<T, T> {
        public final FilterPredicate<? super T> predicate;

        public ConditionalFilterSubscriber(ConditionalObserver<? super T> actual, FilterPredicate<? super T> predicate) {
            super(actual);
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
                return this.downstream.tryOnNext(null);
            }
            boolean test;
            try {
                test = this.predicate.test(t);
            } catch (Throwable th) {
                fail(th);
                return true;
            }
            return test && this.downstream.tryOnNext(t);
        }

        @Override
        @NullableType3
        public T poll() throws Exception {
            FusedQueue<T> queue = this.queue;
            FilterPredicate<? super T> predicate = this.predicate;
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
            return transitiveFusion(i);
        }
    }

    public static final class FilterSubscriber<T> extends FuseableObserverBase<T, T> implements ConditionalObserver<T> {
        public final FilterPredicate<? super T> predicate;

        public FilterSubscriber(SingleObserver<? super T> singleObserver, FilterPredicate<? super T> predicate) {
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
            return test;
        }

        @Override
        @NullableType3
        public T poll() throws Exception {
            FusedQueue<T> queue = this.queue;
            FilterPredicate<? super T> predicate = this.predicate;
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
            return transitiveFusion(i);
        }
    }
}
