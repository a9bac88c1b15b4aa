/*
 * subscribeActual hands the downstream one CompositeDisposable, then subscribes a ZipObserver to
 * each source. Both observers share a values array and an AtomicInteger. Each success stores its
 * value at its index and increments the counter, and whichever brings it to 2 emits the equality
 * result. An error moves the counter to 2, so only one terminal signal reaches the downstream and
 * any later error goes to RxPlugins.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to two SingleSources and emits whether their provided values
 * are equal.
 */
public final class ZipSingle<T> extends Single<Boolean> {
    
    public final SingleSource<? extends T> first;
    public final SingleSource<? extends T> second;
    
    public ZipSingle(SingleSource<? extends T> first, SingleSource<? extends T> second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public void subscribeActual(Observer2<? super Boolean> observer) {
        AtomicInteger counter = new AtomicInteger();
        // Slot 0 holds the first source's value and slot 1 the second's; both are read only after
        // the counter shows that both have been stored.
        Object[] values = { null, null };
        
        CompositeDisposable parent = new CompositeDisposable();
        // onSubscribe runs before either source is subscribed, so a downstream dispose also
        // reaches the upstream disposables each ZipObserver adds.
        observer.onSubscribe(parent);
        
        first.subscribe(new ZipObserver<T>(0, parent, values, observer, counter));
        second.subscribe(new ZipObserver<T>(1, parent, values, observer, counter));
    }
    
    public static class ZipObserver<T> implements Observer2<T> {
        
        public final Observer2<? super Boolean> downstream;
        
        public final CompositeDisposable parent;
        
        public final Object[] values;
        
        public final int index;
        
        public final AtomicInteger remaining;
        
        public ZipObserver(int index, CompositeDisposable parent, Object[] values,
                    Observer2<? super Boolean> downstream, AtomicInteger remaining) {
            this.index = index;
            this.parent = parent;
            this.values = values;
            this.downstream = downstream;
            this.remaining = remaining;
        }
        
        @Override
        public void onSubscribe(ResourceDisposable d) {
            parent.add(d);
        }
        
        @Override
        public void onSuccess(T value) {
            values[index] = value;
            // A count of 2 means both values are in. For example, if the second source succeeds
            // (count 1) and then the first (count 2), the first emits areEqual(values[0],
            // values[1]).
            if (remaining.incrementAndGet() == 2) {
                downstream.onSuccess(Preconditions2.areEqual(values[0], values[1]));
            }
        }
        
        @Override
        public void onError(Throwable e) {
            // Compare-and-set loop. If the counter is already 2 or more, a terminal event has
            // happened and the error goes to RxPlugins. Otherwise, claiming 2 disposes the other
            // source and forwards the error once, and any later success raises the count past 2
            // without emitting.
            for (;;) {
                int state = remaining.get();
                if (state >= 2) {
                    RxPlugins.onError(e);
                    return;
                }
                if (remaining.compareAndSet(state, 2)) {
                    parent.dispose();
                    downstream.onError(e);
                    return;
                }
            }
        }
    }
}
