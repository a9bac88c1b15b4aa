package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's SuspendLambda under another name. Its bodies take their continuation under one of
 * several names: a coroutine started by kotlinx (launch) reaches the create a body declares
 * through the Continuation form. It stands under each name, of UnitValue as their create's result is.
 */
public abstract class SuspendBlock extends SuspendLambda
        implements Resumption<UnitValue>, Resumable<UnitValue>, ContinuationHandle<UnitValue>, SuspendContinuation<UnitValue> {
    public SuspendBlock(int arity, Continuation<?> completion) {
        super(arity, completion);
    }

    public SuspendBlock(int arity) {
        super(arity);
    }

    public Resumption<?> create(Object value, Resumption<?> completion) {
        return null;
    }

    public Resumable<?> create(Object value, Resumable<?> completion) {
        return null;
    }

    public ContinuationHandle<?> create(Object value, ContinuationHandle<?> completion) {
        return null;
    }

    public SuspendContinuation<?> create(Object value, SuspendContinuation<?> completion) {
        return null;
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        Handle<?> handle = new Handle<>(completion);
        Continuation created = create(value, (Resumption<?>) handle);
        if (created == null) {
            created = create(value, (Resumable<?>) handle);
        }
        if (created == null) {
            created = create(value, (ContinuationHandle<?>) handle);
        }
        if (created == null) {
            created = create(value, (SuspendContinuation<?>) handle);
        }
        return created != null ? created : super.create(value, completion);
    }

    /** A kotlinx continuation under each of the names. */
    static final class Handle<T> implements Resumption<T>, Resumable<T>, ContinuationHandle<T>, SuspendContinuation<T> {
        final Continuation<Object> continuation;

        Handle(Continuation<?> continuation) {
            this.continuation = (Continuation<Object>) continuation;
        }

        @Override
        public CoroutineContext getContext() {
            return continuation.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            continuation.resumeWith(result);
        }
    }
}
