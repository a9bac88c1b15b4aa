/*
 * Coroutine body launched by PromoLoader when ResultCache already holds a group. When it runs, it
 * calls the listener's onError with the request, the default ad size, that group and a bundle from
 * BundleFactory.create(true). create and invoke each build a new instance with the same captured
 * listener, request and group.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PromoLoaderContinuation extends CoroutineImpl implements CoroutineBlock {
    public final BucketGroup status;
    public final ScanCategory request;
    public final LoadCallback3 listener;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The suspension marker is ignored because this body has no suspension points.
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown here, so the listener is not called in that case.
        ResultKt.throwOnFailure(result);
        listener.onError(request, AdSize.DEFAULT, status, BundleFactory.INSTANCE.create(true));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PromoLoaderContinuation(listener, request, status, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PromoLoaderContinuation(listener, request, status, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    public PromoLoaderContinuation(LoadCallback3 listener, ScanCategory request, BucketGroup status,
                                   Continuation<? super PromoLoaderContinuation> completion) {
        // Arity 2 matches invoke(scope, completion).
        super(2, (Continuation) completion);
        this.listener = listener;
        this.request = request;
        this.status = status;
    }
}
