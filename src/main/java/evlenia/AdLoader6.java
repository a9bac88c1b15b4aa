/*
 * Handles requests tagged 136 with one shared BrowserLoader. onLoaded cancels that loader.
 * onFailed reports an error at once through a LoadContinuation when ResultCache holds a bucket
 * with listeners for 136; otherwise it starts a fresh single load through the loader, wrapped in a
 * CallbackForwarder.
 */
package evlenia;

import android.content.Context;

public final class AdLoader6 implements AdHandler {
   @NeverNull
   public static final AdLoader6 INSTANCE = new AdLoader6();
   @NeverNull
   public static final BrowserLoader adService = new BrowserLoader(false);

   @Override
   public void onLoaded(@NeverNull ScanCategory request) {
      adService.cancel();
   }

   @Override
   public void onFailed(@NeverNull ScanCategory request, @NeverNull LoadCallback3 callback) {
      CallbackForwarder forwarder = new CallbackForwarder(callback);
      BucketGroup bucket = ResultCache.instance.load(136);
      if (bucket != null && !bucket.listeners.isEmpty()) {
         CoroutineLauncher.launchDefault(AppScope.INSTANCE.getScope(), DispatcherProvider.callbackDispatcher(), null,
               new LoadContinuation(callback, request, bucket, null), 2, null);
         return;
      }

      Context context = AppComponent.impl.getContext();
      // Without an app context the failure is dropped and the callback is never called.
      if (context == null) {
         return;
      }
      BrowserLoader loader = adService;
      byte[] key = {};
      loader.loadSingle(context, StringDecoder.decoder.decode(key, new byte[]{-68, 83}), request, forwarder, 136);
   }
}
