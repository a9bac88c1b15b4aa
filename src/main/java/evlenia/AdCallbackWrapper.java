/*
 * Forwards both load and error notifications unchanged to the wrapped LoadCallback3, so a caller
 * can hand out a separate callback object while the original still gets each event with the same
 * arguments.
 */
package evlenia;

import android.os.Bundle;

public final class AdCallbackWrapper extends LoadCallback3 {
   public final LoadCallback3 callback;

   @Override
   public void onLoad(@NotNull ScanCategory request, @NotNull AdSize format, int loadType, @NotNull String prefetchRequest, long timestamp, @Nullable Bundle bundle) {
      this.callback.onLoad(request, format, loadType, prefetchRequest, timestamp, bundle);
   }

   @Override
   public void onError(@NotNull ScanCategory request, @NotNull AdSize format, @Nullable BucketGroup bundle, @Nullable Bundle throwable) {
      this.callback.onError(request, format, bundle, throwable);
   }

   public AdCallbackWrapper(LoadCallback3 callback) {
      super();
      this.callback = callback;
   }
}
