/*
 * Wraps another LoadCallback3 so that a delivered result first clears ScanController.scanning and
 * is then passed to the delegate unchanged, while progress reports are dropped.
 */
package evlenia;

import android.os.Bundle;

public final class ForwardingCallback
  extends LoadCallback3
{
  public final LoadCallback3 delegate;
  
  public ForwardingCallback(LoadCallback3 delegate)
  {
    this.delegate = delegate;
  }
  
  @Override
  public void onResult(@NeverNull LoadRequest request, @NeverNull ResultType type, @MaybeNull BucketGroup group, @MaybeNull Bundle extras)
  {
    // Cleared before delegating, so the delegate already sees no scan marked as running.
    ScanController.scanning = false;
    delegate.onResult(request, type, group, extras);
  }
  
  @Override
  public void onProgress(@NeverNull LoadRequest request, @NeverNull ResultType type, int progress, @NeverNull String message, long value, @MaybeNull Bundle extras) {}
}
