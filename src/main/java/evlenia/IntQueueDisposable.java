package evlenia;

import java.util.concurrent.atomic.AtomicInteger;

/** A disposable that is also a queue a downstream operator may drain itself (fusion), with an int state. */
public abstract class IntQueueDisposable<T> extends AtomicInteger implements ResourceDisposable {
    private static final long serialVersionUID = -1001730202384742097L;

    public abstract T poll() throws Exception;

    public abstract boolean isEmpty();

    public abstract void clear();

    /** Agrees to one of the requested fusion modes and returns it, or 0 for none. */
    public abstract int requestFusion(int requestedMode);
}
