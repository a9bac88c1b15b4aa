/*
 * Handles a failed request in one of two ways. If cache slot 129 holds data with listeners, a
 * ShareJob on the IO dispatcher reports that cached data to the caller's callback. Otherwise the
 * shared BrowserLoader loads afresh for the same slot through a ShareCallback wrapper.
 */
package evlenia;

import android.content.Context;

public final class ShareHandler implements AdHandler {
    @NonNullValue
    public static final ShareHandler INSTANCE = new ShareHandler();
    @NonNullValue
    public static final BrowserLoader worker = new BrowserLoader(false);

    @Override
    public void onFailed(
            @NonNullValue ScanCategory request,
            @NonNullValue final LoadCallback3 callback
    ) {
        final ShareCallback resolvedCallback = new ShareCallback(callback);

        BucketGroup data = ResultCache.instance.load(129);

        if (data != null && !data.listeners.isEmpty()) {
            AppScope appScope = AppScope.INSTANCE;
            CoroutineBuilders.launch(appScope.getScope(), DispatcherHolder.io(), null,
                new ShareJob(callback, request, data, null), 2, null);
            return;
        }

        AppComponent.ScanImpl component = AppComponent.impl;
        Context context = component.getContext();

        // Without a context nothing is loaded and no callback is ever invoked.
        if (context == null) return;

        byte[] encoded = {};
        StringDecoder decoder = ByteStringDecoder.decoder;
        String decoded = decoder.decode(encoded, new byte[]{});

        worker.loadSingle(
                context,
                decoded,
                request,
                resolvedCallback,
                129
        );
    }

    @Override
    public void onLoaded(@NonNullValue ScanCategory request) {
        // worker is static and shared, so this cancels whatever load it is running, not only one
        // started for this request.
        worker.cancel();
    }
}
