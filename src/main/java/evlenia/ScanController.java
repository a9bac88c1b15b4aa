/*
 * Starts a storage scan or answers it from cache. onFailed answers straight from ResultCache when
 * groups 107 and 108 are both cached. Otherwise it sets the shared scanning flag and runs a
 * ScanTask on a new IO thread, wrapping the callback so that a result delivered through onResult
 * clears the flag again. The static FileScanner scanState is shared with ScanTask. onLoaded clears
 * its running flag, which every scan loop polls, so it stops a walk in progress.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;

public final class ScanController
  implements AdHandler
{
  public static boolean scanning;
  @NeverNull
  public static final ScanController instance;
  @NeverNull
  public static final FileScanner scanState;
  
  static
  {
    ScanController controller = new ScanController();
    instance = controller;
    scanState = new FileScanner();
  }
  
  @Override
  public void onLoaded(@NeverNull ScanCategory request)
  {
    scanState.running = false;
  }
  
  @Override
  public void onFailed(@NeverNull ScanCategory request, @NeverNull LoadCallback3 callback)
  {
    Context context = AppComponent.impl.getContext();
    // Without a context neither the cache answer nor the scan can run, so the callback receives
    // nothing.
    if (context == null) {
      return;
    }
    ForwardingCallback forwardingCallback = new ForwardingCallback(callback);
    ResultCache cache = ResultCache.instance;
    BucketGroup fileGroup = cache.load(107);
    BucketGroup labelGroup = cache.load(108);
    int i = 0;
    // The cache is used only when both groups are present; one missing group forces a full rescan
    // of both.
    if ((fileGroup != null) && (labelGroup != null)) {
      i = 1;
    }
    long startTime = SystemClock.elapsedRealtime();
    // Both groups are cached: answer from the cache without scanning
    if (i != 0)
    {
      AdSize primary = AdSize.PRIMARY;
      BundleFactory.Companion bundleFactory = BundleFactory.Companion;
      callback.onError(request, primary, labelGroup, bundleFactory.create(true));
      callback.onError(request, AdSize.SECONDARY, fileGroup, bundleFactory.create(true));
      return;
    }
    // Set only on the scanning path, never when the cache answered.
    scanning = true;
    String threadName = ByteStringDecoder.decoder.decode(new byte[0], new byte[0]);
    // Runs the scan on a new named thread; 23 marks the defaulted arguments
    Dispatchers.io(false, false, null, threadName, 0, new ScanTask(context, forwardingCallback, request, startTime), 23, null);
  }
}
