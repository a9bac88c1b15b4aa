/*
 * Singleton ad handler for slot 145. A successful load cancels the shared loader. On failure it
 * asks ResultCache for a group for 145: with no usable group it starts a fresh load with a wrapped
 * listener and a context from AppEnvironment; otherwise it reports that group as an error on an IO
 * coroutine.
 */
package evlenia;

import android.content.Context;

public final class PromoLoader
        implements AdHandler {
    @NotNull
    public static final PromoLoader INSTANCE = new PromoLoader();
    @NotNull
    public static final BrowserLoader loader = new BrowserLoader(false);

    @Override
    public void onLoaded(@NotNull final ScanCategory request) {
        loader.cancel();
    }

    @Override
    public void onFailed(@NotNull final ScanCategory request, @NotNull final LoadCallback3 listener) {
        final PromoLoaderListener listener2 = new PromoLoaderListener(listener);
        final BucketGroup status = ResultCache.INSTANCE.load(145);
        BucketGroup bucketGroup = status;
        // A null group and a group with an empty listener list both lead to a fresh load.
        if (bucketGroup == null || bucketGroup.listeners.isEmpty()) {
            final Context context = AppEnvironment.getContext();
            // With no context available, nothing is loaded and the listener gets no callback.
            if (context == null) {
                return;
            }
            loader.loadSingle(context, ByteStringDecoder.INSTANCE.decode(new byte[]{}, new byte[]{}), request, listener2, 145);
        } else {
            // The coroutine gets the caller's listener directly, not the wrapper made above.
            BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new PromoLoaderContinuation(listener, request, status, null), 2, null);
        }
    }
}
