/*
 * Coroutine body that reports a failed request back to a LoadCallback3 as an error with the
 * default size, the cached bucket and a boxed true bundle. InterstitialLoader launches it on the
 * callback dispatcher; create and invoke each build a fresh copy carrying the same three captured
 * fields.
 */
package evlenia;

public final class InterstitialContinuation extends SuspendBlock implements BinaryFunction {
   public final LoadCallback3 callback;
   public final ScanCategory request;
   public final BucketGroup bucket;

   @Override
   @MaybeNull
   public final Object invokeSuspend(@NeverNull Object result) {
      CoroutineMarkers.suspendedMarker();
      // A failed result is rethrown here, so onError is reached only when the coroutine resumed
      // normally.
      ResultChecks.throwOnFailure(result);
      this.callback.onError(this.request, AdSize.DEFAULT, this.bucket, BundleFactory.INSTANCE.boxBoolean(true));
      return UnitValue.INSTANCE;
   }

   public InterstitialContinuation(LoadCallback3 callback, ScanCategory request, BucketGroup bucket,
         SuspendContinuation<? super InterstitialContinuation> completion) {
      // The 2 matches the two parameters that invoke takes.
      super(2, (SuspendContinuation) completion);
      this.callback = callback;
      this.request = request;
      this.bucket = bucket;
   }

   @Override
   @NeverNull
   public final SuspendContinuation<UnitValue> create(@MaybeNull Object value, @NeverNull SuspendContinuation<?> completion) {
      return (SuspendContinuation<UnitValue>) (SuspendContinuation) new InterstitialContinuation(this.callback, this.request,
            this.bucket, (SuspendContinuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      SuspendContinuation continuation = (SuspendContinuation) completion;
      return new InterstitialContinuation(this.callback, this.request, this.bucket, continuation)
            .invokeSuspend(UnitValue.INSTANCE);
   }
}
