package evlenia;

public final class ShareJob extends SuspendTask implements TwoArgFunction {
   public final LoadCallback3 callback;
   public final ScanCategory request;
   public final BucketGroup response;

   public ShareJob(final LoadCallback3 callback, final ScanCategory request, final BucketGroup response, final ResumeHandle<? super ShareJob> completion) {
      super(2, (ResumeHandle) completion);
      this.callback = callback;
      this.request = request;
      this.response = response;
   }

   @Override
   @NullableValue
   public final Object invokeSuspend(@NonNullValue final Object result) {
      SuspendMarkers.suspended();
      ErrorUtils.throwOnFailure(result);
      this.callback.onError(this.request, AdSize.DEFAULT, this.response, ExtrasProvider.INSTANCE.of(true));
      return UnitValue.INSTANCE;
   }

   @Override
   @NonNullValue
   public final ResumeHandle<UnitValue> create(@NullableValue final Object value, @NonNullValue final ResumeHandle<?> completion) {
      return (ResumeHandle<UnitValue>) (ResumeHandle) new ShareJob(this.callback, this.request, this.response, (ResumeHandle) completion);
   }

   @Override
   public Object invoke(final Object p1, final Object p2) {
      return new ShareJob(this.callback, this.request, this.response, (ResumeHandle) p2).invokeSuspend(UnitValue.INSTANCE);
   }
}
