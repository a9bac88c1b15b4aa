/*
 * Coroutine body launched by AdLoader6 to report a failed request as an error: it calls onError
 * with the default size, the cached bucket and a boxed true bundle, then completes with UnitValue.
 * Each create or invoke call makes a new instance with the same captured callback, request and
 * bucket.
 */
package evlenia;

public final class LoadContinuation extends SuspendBlock implements BinaryFunction {
   public final LoadCallback callback;
   public final ScanCategory request;
   public final BucketGroup bucket;

   @Override
   @MaybeNull
   public final Object invokeSuspend(@NeverNull Object result) {
      SuspendIntrinsics.suspendedMarker();
      // Rethrows a failed resume result, in which case the callback is not called.
      ResultChecks.throwOnFailure(result);
      this.callback.onError(this.request, AdSize.DEFAULT, this.bucket, BundleFactory.INSTANCE.boxBoolean(true));
      return UnitValue.INSTANCE;
   }

   public LoadContinuation(LoadCallback callback, ScanCategory request, BucketGroup bucket,
         SuspendContinuation<? super LoadContinuation> completion) {
      super(2, (SuspendContinuation) completion);
      this.callback = callback;
      this.request = request;
      this.bucket = bucket;
   }

   @Override
   @NeverNull
   public final SuspendContinuation<UnitValue> create(@MaybeNull Object value, @NeverNull SuspendContinuation<?> completion) {
      return (SuspendContinuation<UnitValue>) (SuspendContinuation) new LoadContinuation(this.callback, this.request, this.bucket,
            (SuspendContinuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      SuspendContinuation continuation = (SuspendContinuation) completion;
      // Runs the body at once on the new instance, passing UnitValue as a normal result.
      return new LoadContinuation(this.callback, this.request, this.bucket, continuation).invokeSuspend(UnitValue.INSTANCE);
   }
}
