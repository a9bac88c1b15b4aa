/*
 * Handles requests tagged 139 with one shared BrowserLoader. onLoaded cancels that loader.
 * onFailed reports an error at once through an InterstitialContinuation when ResultCache holds a
 * bucket with listeners for 139; otherwise it starts a fresh single load through the loader,
 * wrapped in an InterstitialCallbackForwarder.
 */
package evlenia;

import android.content.Context;

public final class InterstitialLoader implements AdHandler {
   @NeverNull
   public static final InterstitialLoader INSTANCE = new InterstitialLoader();
   @NeverNull
   public static final BrowserLoader adService = new BrowserLoader(false);

   @Override
   public void onLoaded(@NeverNull ScanCategory request) {
      adService.cancel();
   }

   @Override
   public void onFailed(@NeverNull ScanCategory request, @NeverNull LoadCallback3 callback) {
      InterstitialCallbackForwarder forwarder = new InterstitialCallbackForwarder(callback);
      BucketGroup bucket = ResultCache.instance.load(139);
      if (bucket != null && !bucket.listeners.isEmpty()) {
         CoroutineLauncher.launchDefault(AppScope.INSTANCE.getScope(), DispatcherProvider.callbackDispatcher(), null,
               new InterstitialContinuation(callback, request, bucket, null), 2, null);
         return;
      }

      Context context = AppComponent.impl.getContext();
      // Without an app context the failure is dropped and the callback never hears of it.
      if (context == null) {
         return;
      }
      BrowserLoader loader = adService;
      byte[] key = {};
      loader.loadSingle(context, StringDecoder.decoder.decode(key, new byte[]{}), request, forwarder, 139);
   }
}
