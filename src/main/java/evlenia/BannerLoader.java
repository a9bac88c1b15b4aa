/*
 * Singleton ad handler for slot 128. A successful load cancels the shared loader. On failure it
 * asks ResultCache for a group for 128: with no usable group it starts one fresh load through the
 * loader with a wrapped listener; otherwise it reports the cached group to the caller's listener
 * as an error on an IO coroutine.
 */
package evlenia;

import android.content.Context;

public final class BannerLoader implements AdHandler {

    @NotNull
    public static final BannerLoader INSTANCE = new BannerLoader();
    @NotNull
    public static final BrowserLoader loader = new BrowserLoader(false);

    @Override
    public void onLoaded(@NotNull final ScanCategory request) {
        loader.cancel();
    }

    @Override
    public void onFailed(@NotNull final ScanCategory request, @NotNull final LoadCallback3 listener) {
        final BannerLoaderListener listener2 = new BannerLoaderListener(listener);
        final BucketGroup status = ResultCache.INSTANCE.load(128);
        BucketGroup bucketGroup = status;
        // A null group and a group with no listeners are both treated as no cached result.
        if (bucketGroup == null || bucketGroup.listeners.isEmpty()) {
            final Context context = AppComponent.impl.getContext();
            // Without a context no load starts and the listener is never called back.
            if (context == null) {
                return;
            }
            loader.loadSingle(context, ByteStringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}), request, listener2, 128);
        } else {
            // Passes the caller's original listener, not the wrapper, to the coroutine.
            BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new BannerLoaderContinuation(listener, request, status, null), 2, null);
        }
    }
}
