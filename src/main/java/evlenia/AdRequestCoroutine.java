/*
 * Suspend block that, when run, reports its stored request to the stored listener through onError,
 * passing the CACHED slot, the stored bucket group and a bundle from BundleFactory.create(true).
 * invoke builds a fresh copy bound to the given continuation through create and runs it at once.
 * create copies the three captured fields, so every run reports the same listener, request and
 * group.
 */
package evlenia;

public final class AdRequestCoroutine extends SuspendBlock implements TwoArgFunction {

    public final BucketGroup group;
    public final LoadCallback3 listener;
    public final ScanCategory request;

    @Override
    public Object invoke(Object o, Object o2) {
        return ((AdRequestCoroutine) create((LaunchScope) o, (ContinuationHandle) o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @MayBeNull
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The marker's result is discarded; the body has no suspension point and finishes in one
        // call.
        SuspendMarkers.suspendedMarker();
        ResultChecks.throwOnFailure(result);
        listener.onError(request, AdSize.CACHED, group, BundleFactory.INSTANCE.create(true));
        return UnitValue.INSTANCE;
    }

    public AdRequestCoroutine(LoadCallback3 listener, ScanCategory request, BucketGroup group, ContinuationHandle<? super AdRequestCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, (ContinuationHandle) continuation);
        this.listener = listener;
        this.request = request;
        this.group = group;
    }

    @NotNull
    @Override
    public final ContinuationHandle<UnitValue> create(@MayBeNull Object value, @NotNull ContinuationHandle<?> continuation) {
        return (ContinuationHandle<UnitValue>) (ContinuationHandle) new AdRequestCoroutine(listener, request, group, (ContinuationHandle) continuation);
    }

}
