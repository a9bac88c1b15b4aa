/*
 * Singleton handler that answers a failed load either by reporting a cached bucket group for key
 * 146 or by starting a browser-based load under the same key. Both onFailed and onLoaded use the
 * one static loader, so onLoaded calls cancel on the loader that onFailed started.
 */
package evlenia;

import android.content.Context;

public final class PreloadController implements AdHandler {
    public static final @NonNull PreloadController instance = new PreloadController();
    public static final @NonNull BrowserLoader loader = new BrowserLoader(false);

    @Override public void onFailed(@NonNull ScanCategory adType, final @NonNull LoadCallback3 callback) {
        // Only the browser load receives this wrapper; the cached path passes the original
        // callback.
        final LoadCallback3 block = new ForwardingCallback(callback);
        BucketGroup entity = ResultCache.instance.load(146);

        // A cached entity with an empty listener list is handled like a cache miss.
        if (entity != null && !entity.listeners.isEmpty()) {
            // A cached result exists: deliver it to the original callback on a coroutine
            BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new LoadContinuation(callback, adType, entity, null), 2, null);
        } else {
            final Context context = AppEnvironment.getContext();
            // With no application context, the callback is never called.
            if (context == null) {
                return;
            }
            BrowserLoader browserLoader = loader;
            byte[] bytes = {};
            String decoded = ByteStringDecoder.decoder.decode(bytes, new byte[]{-16, 83});
            // Uses the same key, 146, as the cache lookup above.
            browserLoader.loadSingle(context, decoded, adType, block, 146);
        }
    }

    @Override public void onLoaded(@NonNull ScanCategory adType) {
        loader.cancel();
    }
}
