/*
 * Responds to a placement's load outcome through one shared browser loader. A success cancels
 * whatever that loader is running. A failure is answered from the result cache when a cached group
 * has listeners: the group goes to the original callback on the IO dispatcher. Otherwise a fresh
 * single load is started with the app context and a forwarding wrapper of the callback.
 */
package evlenia;

import android.content.Context;
import kotlinx.coroutines.Dispatchers;

public final class AdLoader3 implements AdHandler {
   @NotNull
   public static final AdLoader3 INSTANCE = new AdLoader3();
   @NotNull
   public static final BrowserLoader SHARED_LOADER = new BrowserLoader(false);

   @Override
   public void onLoaded(@NotNull ScanCategory placement) {
      SHARED_LOADER.cancel();
   }

   @Override
   public void onFailed(@NotNull ScanCategory placement, @NotNull LoadCallback3 callback) {
      LoadCallback3 shareCallback = new ForwardingCallback(callback);
      BucketGroup cached = ResultCache.instance.load(150);
      // Cached results are delivered directly; otherwise a fresh load is started.
      if (cached != null && !cached.listeners.isEmpty()) {
         BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new LoadAdCoroutine(callback, placement, cached, null), 2, null);
         return;
      }

      Context ctx = AppComponent.impl.getContext();
      // Without a context the method returns, and the callback hears nothing about this failure.
      if (ctx == null) {
         return;
      }

      byte[] encoded = {};
      SHARED_LOADER.loadSingle(ctx, ByteStringDecoder.decoder.decode(encoded, new byte[]{}), placement, shareCallback, 150);
   }
}
