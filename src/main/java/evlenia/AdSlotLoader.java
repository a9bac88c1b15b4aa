/*
 * Handles a failed request for slot 147 in one of two ways: it replays a cached BucketGroup to the
 * callback as an error on a background coroutine, or it starts a fresh single load through the
 * shared BrowserLoader. onLoaded calls cancel on that same loader.
 */
package evlenia;

import android.content.Context;

public final class AdSlotLoader implements AdHandler {
    @NonNull
    public static final AdSlotLoader INSTANCE = new AdSlotLoader();
    @NonNull
    public static final BrowserLoader adLoader = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory adRequest, @NonNull LoadCallback3 callback) {
        // The wrapper is used only for the fresh load; the cached path hands the raw callback to
        // LoadContinuation.
        final ListenerDelegate listenerDelegate = new ListenerDelegate(callback);

        BucketGroup bucketGroup = ResultCache.instance.load(147);

        // A cached group with at least one listener ends the call here, and no network load is
        // started.
        if (bucketGroup != null && !bucketGroup.listeners.isEmpty()) {
            CoroutineLauncher.launch(AppScope.INSTANCE.getScope(), DispatcherProvider.getDefault(), null,
                    new LoadContinuation(callback, adRequest, bucketGroup, null), 2, null);
            return;
        }
        Context context = AppComponent.impl.getContext();
        // Without a context nothing is loaded and the callback is not called.
        if (context == null) {
            return;
        }
        adLoader.loadSingle(context, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), adRequest,
                listenerDelegate, 147);
    }

    @Override
    public void onLoaded(@NonNull ScanCategory ad) {
        adLoader.cancel();
    }

}
