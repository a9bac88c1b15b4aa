/*
 * Coroutine body that reports a stored BucketGroup to a listener as an error, with AdSize.DEFAULT
 * and a bundle from BundleFactory.create(true). It does no suspending work. create and invoke each
 * build a fresh instance with the same listener, category and group, and invoke runs the body at
 * once.
 */
package evlenia;

import android.os.Bundle;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class BannerLoadContinuation extends SuspendLambda implements Function2 {
    public final BucketGroup $result;
    public final LoadCallback3 $listener;
    public final ScanCategory $category;

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object $result) {
        // The returned marker is not used, because the body never suspends.
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here before the listener
        // hears anything.
        ResultKt.throwOnFailure($result);
        Bundle err = BundleFactory.INSTANCE.create(true);
        this.$listener.onError(this.$category, AdSize.DEFAULT, this.$result, err);
        return Unit.INSTANCE;
    }

    public BannerLoadContinuation(LoadCallback3 listener, ScanCategory category, BucketGroup result, Continuation completion) {
        super(2, completion);
        this.$listener = listener;
        this.$category = category;
        this.$result = result;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
        return new BannerLoadContinuation(this.$listener, this.$category, this.$result, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CoroutineScope scope = (CoroutineScope) value;
        return new BannerLoadContinuation(this.$listener, this.$category, this.$result, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }
}
