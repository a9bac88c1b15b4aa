/*
 * Coroutine body that delivers a cached response to a callback as an error result. When run, it
 * rethrows any failure carried in the incoming result, then calls onError with the request,
 * AdSize.DEFAULT, the cached response and a bundle built with true.
 */
package evlenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShareJob extends SuspendLambda implements TwoArgFunction {
   public final LoadCallback3 callback;
   public final ScanCategory request;
   public final BucketGroup response;

   public ShareJob(final LoadCallback3 callback, final ScanCategory request, final BucketGroup response, final Continuation<? super ShareJob> completion) {
      // Arity 2 matches the two-argument invoke below.
      super(2, (Continuation) completion);
      this.callback = callback;
      this.request = request;
      this.response = response;
   }

   @Override
   @NullableValue
   public final Object invokeSuspend(@NonNullValue final Object result) {
      SuspendMarkers.suspended();
      ErrorUtils.throwOnFailure(result);
      this.callback.onError(this.request, AdSize.DEFAULT, this.response, BundleFactory.INSTANCE.create(true));
      return UnitValue.INSTANCE;
   }

   @Override
   @NonNullValue
   public final Continuation<Unit> create(@NullableValue final Object value, @NonNullValue final Continuation<?> completion) {
      // Each coroutine start gets a fresh copy holding the same callback, request and response,
      // bound to the new completion.
      return (Continuation<Unit>) (Continuation) new ShareJob(this.callback, this.request, this.response, (Continuation) completion);
   }

   @Override
   public Object invoke(final Object p1, final Object p2) {
      // Builds a copy for the given continuation and runs its body at once with a unit result.
      return new ShareJob(this.callback, this.request, this.response, (Continuation) p2).invokeSuspend(UnitValue.INSTANCE);
   }
}
