/*
 * Coroutine body launched by SyncJobRunner that passes the cached group to the callback's onError.
 * invoke and create each build a fresh instance with the same callback, request and group, bound
 * to the given continuation; invokeSuspend runs through without suspending, calling onError with
 * AdSize.DEFAULT and returning Unit.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SyncJobRunnerSuspend extends SuspendLambda implements Function2 {
    public final LoadCallback3 callback;
    public final ScanCategory request;
    public final BucketGroup group;

    @Override
    public Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) completionArg;
        return new SyncJobRunnerSuspend(callback, request, group, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        CoroutineIntrinsics.getCoroutineSuspended();
        ErrorUtils.throwOnFailure(result);
        callback.onError(request, AdSize.DEFAULT, group, BundleFactory.INSTANCE.boxBoolean(true));
        return Unit.INSTANCE;
    }

    public SyncJobRunnerSuspend(LoadCallback3 callback, ScanCategory request, BucketGroup group, Continuation<? super SyncJobRunnerSuspend> completion) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, (Continuation) completion);
        this.callback = callback;
        this.request = request;
        this.group = group;
    }

    @Override
    @NonNull
    public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> completion) {
        // The value argument is ignored; copies differ only in completion.
        return (Continuation<Unit>) (Continuation) new SyncJobRunnerSuspend(callback, request, group, (Continuation) completion);
    }
}
