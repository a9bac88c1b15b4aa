/*
 * A two-argument suspend lambda object that, when run, reports an error to the stored callback
 * with the CACHED format, the stored request and bucket group, and a bundle built by BundleFactory
 * with true. invoke builds a fresh instance on the given continuation and runs its body at once,
 * and create makes such a copy for the coroutine machinery.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoadCoroutine extends CoroutineImpl implements Function2 {
   public final LoadCallback3 callback;
   public final ScanCategory request;
   public final BucketGroup group;

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      CoroutineSingletons.getSuspended();
      // Rethrows if the coroutine was resumed with a failure, so the callback is not reached on a
      // failed start.
      ResultKt.throwOnFailure($result);
      this.callback.onError(this.request, AdSize.CACHED, this.group, BundleFactory.INSTANCE.create(true));
      return Unit.INSTANCE;
   }

   public AdLoadCoroutine(LoadCallback3 callback, ScanCategory request, BucketGroup group, Continuation<? super AdLoadCoroutine> completion) {
      super(2, (Continuation)completion);
      this.callback = callback;
      this.request = request;
      this.group = group;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      AdLoadCoroutine coroutine = new AdLoadCoroutine(this.callback, this.request, this.group, (Continuation)completion);
      return (Continuation)coroutine;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope)p1;
      Continuation continuation = (Continuation)p2;
      return new AdLoadCoroutine(this.callback, this.request, this.group, continuation).invokeSuspend(Unit.INSTANCE);
   }
}
