/*
 * Wraps another LoadCallback3 and forwards each onLoad and onError call to it with the same
 * arguments in the same order, adding no behaviour of its own.
 */
package evlenia;

import android.os.Bundle;

public final class ShareCallback extends LoadCallback3 {
   /**
    * Receives every forwarded call; a null here only fails when a callback fires.
    */
   public final LoadCallback3 callback;

   public ShareCallback(final LoadCallback3 callback) {
      this.callback = callback;
   }

   @Override
   public void onLoad(@NonNullValue final ScanCategory request, @NonNullValue final AdSize resultType, final int cacheType, @NonNullValue final String key, final long sizeBytes, @NullableValue final Bundle extras) {
      this.callback.onLoad(request, resultType, cacheType, key, sizeBytes, extras);
   }

   @Override
   public void onError(@NonNullValue final ScanCategory request, @NonNullValue final AdSize resultType, @NullableValue final BucketGroup response, @NullableValue final Bundle extras) {
      this.callback.onError(request, resultType, response, extras);
   }
}
