/*
 * Coroutine body that reports a cached BucketGroup to a load callback as an error. invoke builds a
 * fresh copy bound to the given completion and runs it at once. create does the same for the
 * coroutine machinery, copying the captured callback, request and group.
 */
package evlenia;

public final class LoadContinuation extends SuspendTask implements TwoArgFunction {
    public final LoadCallback3 callback;
    public final AdRequest request;
    public final BucketGroup group;

    @Override
    public Object invoke(Object scope, Object completion) {
        TaskContinuation continuation = (TaskContinuation) completion;
        return new LoadContinuation(callback, request, group, continuation).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        CoroutineMarkers.suspendedMarker();
        // A failure result passed on resume is rethrown before the callback runs.
        ResultChecks.throwOnFailure(result);
        // Sends AdSize.DEFAULT and a bundle built from the boolean true along with the cached
        // group.
        callback.onError(request, AdSize.DEFAULT, group, BundleFactory.INSTANCE.boxBoolean(true));
        return VoidResult.INSTANCE;
    }

    public LoadContinuation(LoadCallback3 callback, AdRequest request, BucketGroup group,
            TaskContinuation<? super LoadContinuation> completion) {
        // Arity 2 matches the scope and completion arguments of TwoArgFunction.invoke.
        super(2, (TaskContinuation) completion);
        this.callback = callback;
        this.request = request;
        this.group = group;
    }

    @Override
    @NonNull
    public final TaskContinuation<VoidResult> create(@Nullable Object value, @NonNull TaskContinuation<?> completion) {
        return (TaskContinuation<VoidResult>) (TaskContinuation) new LoadContinuation(callback, request, group,
                (TaskContinuation) completion);
    }
}
