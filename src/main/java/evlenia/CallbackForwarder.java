/*
 * Wraps a LoadCallback3 and passes each onLoad and onError call on to it unchanged, so the loader
 * calls this wrapper rather than the caller's callback directly.
 */
package evlenia;

import android.os.Bundle;

public final class CallbackForwarder extends LoadCallback3 {
   /**
    * The callback that receives every forwarded call.
    */
   public final LoadCallback3 callback;

   public CallbackForwarder(LoadCallback3 callback) {
      super();
      this.callback = callback;
   }

   @Override
   public void onLoad(@NeverNull ScanCategory request, @NeverNull AdSize size, int requestId, @NeverNull String placementId, long hash,
         @MaybeNull Bundle buffer) {
      this.callback.onLoad(request, size, requestId, placementId, hash, buffer);
   }

   @Override
   public void onError(@NeverNull ScanCategory request, @NeverNull AdSize size, @MaybeNull BucketGroup bucket, @MaybeNull Bundle buffer) {
      this.callback.onError(request, size, bucket, buffer);
   }
}
