/*
 * A one-step coroutine body that reports a cached load to a callback. invokeSuspend rethrows a
 * failed resume result; otherwise it calls onError on the stored callback with the category,
 * AdSize.CACHED, the cache entry and a bundle built with true. create and invoke each copy the
 * three captured values into a fresh instance with a new completion, and invoke runs that copy at
 * once with Unit.
 */
package evlenia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardLoadContinuation extends SuspendLambda implements Function2 {
    public final LoadCallback3 onComplete;
    public final ScanCategory viewModel;
    public final BucketGroup cacheEntry;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The marker is read and discarded, because the body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so the callback below is then skipped.
        ResultKt.throwOnFailure(result);
        this.onComplete.onError(this.viewModel, AdSize.CACHED, this.cacheEntry, BundleFactory.INSTANCE.createBundle(true));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RewardLoadContinuation(this.onComplete, this.viewModel, this.cacheEntry, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new RewardLoadContinuation(this.onComplete, this.viewModel, this.cacheEntry, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RewardLoadContinuation(LoadCallback3 onComplete, ScanCategory viewModel, BucketGroup cacheEntry, Continuation<? super RewardLoadContinuation> completion) {
        // Arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) completion);
        this.onComplete = onComplete;
        this.viewModel = viewModel;
        this.cacheEntry = cacheEntry;
    }
}
