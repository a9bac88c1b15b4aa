/*
 * Wraps another load callback and passes each load and error notification to it with the same
 * arguments. A caller can then hand out a separate callback object whose calls still reach the
 * original.
 */
package evlenia;

import android.os.Bundle;

public final class ForwardingCallback extends LoadCallback3 {
   /**
    * Set once in the constructor and receives every forwarded call.
    */
   @NotNull
   public final LoadCallback3 delegate;

   public ForwardingCallback(@NotNull LoadCallback3 delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public void onLoad(@NotNull ScanCategory placement, @NotNull AdSize size, int code, @NotNull String message, long time, @Nullable Bundle extras) {
      this.delegate.onLoad(placement, size, code, message, time, extras);
   }

   @Override
   public void onError(@NotNull ScanCategory placement, @NotNull AdSize size, @Nullable BucketGroup cached, @Nullable Bundle extras) {
      this.delegate.onError(placement, size, cached, extras);
   }
}
