/*
 * Supplies the two observer kinds a join subscribes. One kind watches a side source and forwards
 * its values, errors and completion to a JoinSupport parent, tagged with its side. The other
 * watches one item's end source and reports the window's close with its side and index. Both keep
 * their upstream disposable in the AtomicReference they extend, set through DisposableHelper, so
 * dispose and isDisposed work on that stored reference.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The observers a join subscribes to its two sides and to each item's end source, and the
 * callbacks they report to (ObservableJoin.JoinSubscription).
 */
public final class JoinObserver {

    /**
     * Both observer kinds report to this parent; isLeft tells which side a value or close belongs
     * to.
     */
    public interface JoinSupport {
        void innerError(Throwable ex);

        void innerComplete(LeftRightObserver sender);

        void innerValue(boolean isLeft, Object o);

        void innerClose(boolean isLeft, LeftRightEndObserver observer);

        void innerCloseError(Throwable ex);
    }

    public static final class LeftRightObserver extends AtomicReference<ResourceDisposable>
            implements Observer4<Object>, ResourceDisposable {
        public final JoinSupport parent;
        public final boolean isLeft;

        public LeftRightObserver(JoinSupport parent, boolean isLeft) {
            this.parent = parent;
            this.isLeft = isLeft;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            // Stores the upstream once through setOnce; dispose and isDisposed later read this
            // same reference.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(Object t) {
            parent.innerValue(isLeft, t);
        }

        @Override
        public void onError(Throwable t) {
            parent.innerError(t);
        }

        @Override
        public void onComplete() {
            // Passes the observer itself instead of isLeft, so the parent receives the exact
            // sender that completed.
            parent.innerComplete(this);
        }
    }

    public static final class LeftRightEndObserver extends AtomicReference<ResourceDisposable>
            implements Observer4<Object>, ResourceDisposable {
        public final JoinSupport parent;
        public final boolean isLeft;
        /**
         * index identifies which left or right item this end source belongs to, and it reaches the
         * parent on close.
         */
        public final int index;

        public LeftRightEndObserver(JoinSupport parent, boolean isLeft, int index) {
            this.parent = parent;
            this.isLeft = isLeft;
            this.index = index;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(ResourceDisposable d) {
            DisposableHelper.setOnce(this, d);
        }

        // The first item of an end source closes the window it belongs to.
        @Override
        public void onNext(Object t) {
            // Disposing here also cancels the end source's upstream, and the parent is told only
            // when this call did the disposing.
            if (DisposableHelper.dispose(this)) {
                parent.innerClose(isLeft, this);
            }
        }

        @Override
        public void onError(Throwable t) {
            // End-source errors use a separate callback from the side sources' innerError.
            parent.innerCloseError(t);
        }

        @Override
        public void onComplete() {
            // Completion also closes the window, but without the dispose check that onNext
            // applies.
            parent.innerClose(isLeft, this);
        }
    }
}
