/*
 * Coroutine body that reports a load error for one category and bucket group to a callback. invoke
 * builds a fresh instance bound to the given continuation and runs it at once, while create builds
 * the same instance without running it. invokeSuspend passes the incoming result to
 * ErrorUtils.throwOnFailure, calls onError with the default size and a bundle built from true, and
 * returns Unit; it has no suspension point.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends SuspendLambda implements Function2 {
    public final ScanCategory adType;
    public final LoadCallback3 callback;
    public final BucketGroup bucketGroup;

    public LoadContinuation(LoadCallback3 callback, ScanCategory adType, BucketGroup bucketGroup, Continuation<? super LoadContinuation> continuation) {
        // Arity 2 matches Function2, whose arguments are a scope and a continuation.
        super(2, (Continuation) continuation);
        this.callback = callback;
        this.adType = adType;
        this.bucketGroup = bucketGroup;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new LoadContinuation(callback, adType, bucketGroup, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons.getCoroutineSuspended();
        ErrorUtils.throwOnFailure(obj);
        callback.onError(adType, AdSize.DEFAULT, bucketGroup, BundleFactory.instance.boxBoolean(true));
        return Unit.INSTANCE;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object obj, @NonNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadContinuation(callback, adType, bucketGroup, (Continuation) continuation);
    }
}
