package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/** Observes the next single source for a parent that holds the current upstream and passes its result on. */
public final class ResumeObserver<T> implements Observer2<T> {
    public final AtomicReference<ResourceDisposable> parent;
    public final Observer2<? super T> downstream;

    public ResumeObserver(AtomicReference<ResourceDisposable> parent, Observer2<? super T> downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(ResourceDisposable d) {
        DisposableHelper.replace(parent, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
