package evlenia;

import android.os.Bundle;

public final class ShareCallback extends LoadListener3 {
   public final LoadListener3 callback;

   public ShareCallback(final LoadListener3 callback) {
      this.callback = callback;
   }

   @Override
   public void onLoad(@NonNullValue final Request request, @NonNullValue final ResultType resultType, final int cacheType, @NonNullValue final String key, final long sizeBytes, @NullableValue final Bundle extras) {
      this.callback.onLoad(request, resultType, cacheType, key, sizeBytes, extras);
   }

   @Override
   public void onError(@NonNullValue final Request request, @NonNullValue final ResultType resultType, @NullableValue final BucketGroup response, @NullableValue final Bundle extras) {
      this.callback.onError(request, resultType, response, extras);
   }
}
