/*
 * Handles rewarded-ad load outcomes through one shared instance and a BrowserLoader: a success
 * cancels the loader, and a failure either replays a cached result for slot 121 or starts a new
 * single load.
 */
package evlenia;

import android.content.Context;

public final class RewardedAdLoader implements AdHandler {
   @NotNull
   public static final BrowserLoader loader = new BrowserLoader(false);
   @NotNull
   public static final RewardedAdLoader instance = new RewardedAdLoader();

   @Override
   public void onLoaded(@NotNull ScanCategory request) {
      loader.cancel();
   }

   @Override
   public void onFailed(@NotNull ScanCategory request, @NotNull LoadCallback3 callback) {
      AdCallbackWrapper wrapper = new AdCallbackWrapper(callback);
      BucketGroup bundle = ResultCache.instance.load(121);
      // A cached group that has listeners goes to the callback's onError with the CACHED format on
      // a background coroutine, instead of a reload.
      if (bundle != null && !bundle.listeners.isEmpty()) {
         CoroutineBuilders.launchDefault(AppScope.INSTANCE.getScope(), CoroutineDispatchers.get(), null, new AdLoadCoroutine(callback, request, bundle, null), 2, null);
      } else {
         Context app = AppComponent.impl.getContext();
         if (app != null) {
            loader.loadSingle(app, ByteStringDecoder.decoder.decode(new byte[0], new byte[]{-64, -48}), request, wrapper, 121);
         }

      }
   }
}
