/*
 * Coroutine body that passes a cached BucketGroup to a LoadCallback3's onError, with the CACHED
 * format and a bundle from BundleFactory.createBundle(true). The launcher builds it with a null
 * completion. create copies the three captured values into a new instance bound to the real
 * completion. invoke calls create and then invokeSuspend.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AdLoadContinuation extends SuspendLambda implements Function2 {
    public final LoadCallback3 callback;
    public final ScanCategory platform;
    public final BucketGroup group;

    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        return ((AdLoadContinuation) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure, so the callback is skipped in
        // that case.
        ResultKt.throwOnFailure(result);
        this.callback.onError(this.platform, AdSize.CACHED, this.group, BundleFactory.INSTANCE.createBundle(true));
        return Unit.INSTANCE;
    }

    public AdLoadContinuation(LoadCallback3 callback, ScanCategory platform, BucketGroup group, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.platform = platform;
        this.group = group;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
        return new AdLoadContinuation(this.callback, this.platform, this.group, completion);
    }
}
