/*
 * A coroutine body that, when run, makes one call to callback.onError with the stored session,
 * FORMAT_Q, the stored bucket and a boxed true, then completes with the unit result. It has no
 * suspension point, so it never returns the suspended marker. Both invoke and create copy the
 * three stored fields into a new instance bound to the given continuation.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RunTaskContinuation extends SuspendBlock implements TwoArgFunction {
    public final LoadCallback3 callback;
    public final ScanCategory session;
    public final BucketGroup bucket;

    @Override
    public Object invoke(final Object scope, final Object continuation) {
        return new RunTaskContinuation(this.callback, this.session, this.bucket, (Resumable) continuation).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull final Object obj) {
        SuspendMarkers.suspendedMarker();
        // If the body is resumed with a failure result, this throws before the callback is
        // reached.
        ResultChecks.throwOnFailure(obj);
        this.callback.onError(this.session, AdSize.FORMAT_Q, this.bucket, BundleFactory.instance.boxBoolean(true));
        return VoidResult.INSTANCE;
    }

    public RunTaskContinuation(final LoadCallback3 callback, final ScanCategory session, final BucketGroup bucketGroup, final Resumable<? super RunTaskContinuation> continuation) {
        super(2, (Resumable) continuation);
        this.callback = callback;
        this.session = session;
        this.bucket = bucketGroup;
    }

    @Override
    @NonNull
    public final Resumable<VoidResult> create(@Nullable final Object o, @NonNull final Resumable<?> continuation) {
        return (Resumable<VoidResult>) (Resumable) new RunTaskContinuation(this.callback, this.session, this.bucket, (Resumable) continuation);
    }
}
