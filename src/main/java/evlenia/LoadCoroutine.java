/*
 * One-shot coroutine body that hands a cached BucketGroup to a callback, marked AdSize.CACHED and
 * with a Bundle from BundleFactory.create(true), and then finishes without suspending.
 */
package evlenia;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadCoroutine extends SuspendLambda implements Function2 {
    /**
     * The cached group, delivered as is through onError rather than rebuilt.
     */
    public final BucketGroup response;
    public final LoadCallback3 callback;
    public final ScanCategory request;

    public LoadCoroutine(LoadCallback3 loadcallback, ScanCategory requestdata, BucketGroup group, Continuation<? super LoadCoroutine> coroutinecontinuation) {
        super(2, (Continuation) coroutinecontinuation);
        this.callback = loadcallback;
        this.request = requestdata;
        this.response = group;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was started with a failed result.
        ResultKt.throwOnFailure(obj);
        // Runs on whichever dispatcher launched it; ConsentLoader uses the IO dispatcher, so the
        // callback is not on the main thread.
        this.callback.onError(this.request, AdSize.CACHED, this.response, BundleFactory.INSTANCE.create(true));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance is needed for each launch; the three captured values are carried over
        // unchanged.
        return (Continuation<Unit>) (Continuation) new LoadCoroutine(this.callback, this.request, this.response, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy to completion with Unit as its input.
        return ((LoadCoroutine) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
