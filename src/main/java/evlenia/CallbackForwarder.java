package evlenia;

import android.os.Bundle;

public final class CallbackForwarder extends LoadCallback {
   public final LoadCallback callback;

   public CallbackForwarder(LoadCallback callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onLoad(@NeverNull Request request, @NeverNull AdSize size, int requestId, @NeverNull String placementId, long hash,
         @MaybeNull Bundle buffer) {
      this.callback.onLoad(request, size, requestId, placementId, hash, buffer);
   }

   @Override
   public void onError(@NeverNull Request request, @NeverNull AdSize size, @MaybeNull BucketGroup bucket, @MaybeNull Bundle buffer) {
      this.callback.onError(request, size, bucket, buffer);
   }
}
