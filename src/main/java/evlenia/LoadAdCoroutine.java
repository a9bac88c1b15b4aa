/*
 * Coroutine body that delivers a cached result to a load callback. When it runs, it calls the
 * callback's error method with the placement, the CACHED size, the stored group and a bundle that
 * BundleFactory builds from true. Both create and invoke build a fresh instance carrying the same
 * three values. Invoke runs that instance at once, so the callback fires on the thread of the
 * dispatcher that launched it.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class LoadAdCoroutine extends SuspendLambda implements Function2 {
   public final LoadCallback3 callback;
   public final ScanCategory placement;
   public final BucketGroup cached;

   public LoadAdCoroutine(LoadCallback3 callback, ScanCategory placement, BucketGroup cached, Continuation<? super LoadAdCoroutine> completion) {
      // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
      super(2, (Continuation) completion);
      this.callback = callback;
      this.placement = placement;
      this.cached = cached;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before the callback is reached.
      ResultKt.throwOnFailure(result);
      this.callback.onError(this.placement, AdSize.CACHED, this.cached, BundleFactory.INSTANCE.create(true));
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LoadAdCoroutine(this.callback, this.placement, this.cached, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return new LoadAdCoroutine(this.callback, this.placement, this.cached, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }
}
