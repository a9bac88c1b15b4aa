/*
 * Singleton ad handler around one shared static BrowserLoader. When a load fails, a cached result
 * under key 148 is replayed to the listener on an IO coroutine. If there is no such result, a
 * single new request is loaded through the loader with the app context. A successful load cancels
 * the shared loader.
 */
package evlenia;

import android.content.Context;

public final class AdRequestHandler implements AdHandler {

    @NotNull
    public static final AdRequestHandler instance = new AdRequestHandler();
    @NotNull
    public static final BrowserLoader loader = new BrowserLoader(false);

    public AdRequestHandler() {
    }

    /** @see AdHandler#onLoaded */
    @Override
    public void onLoaded(@NotNull ScanCategory request) {
        loader.cancel();
    }

    /** @see AdHandler#onFailed */
    @Override
    public void onFailed(@NotNull ScanCategory request, @NotNull LoadCallback3 listener) {
        ForwardingAdListener callback = new ForwardingAdListener(listener);
        final var cache = ResultCache.instance.load(148);
        // A cache hit needs a group with at least one listener; an empty group falls through to a
        // fresh load.
        if (cache != null && !cache.listeners.isEmpty())
            CoroutineLauncher.launch(AppScope.INSTANCE.getScope(), CoroutineDispatchers.io(), null, new AdRequestCoroutine(listener, request, cache, null), 2, null);
        else {
            final Context context = AppComponent.impl.getContext();
            // Without a context no load starts and the listener hears nothing.
            if (context == null) return;
            loader.loadSingle(context, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), request, callback, 148);
        }
    }

}
