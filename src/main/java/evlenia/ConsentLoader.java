/*
 * Answers a ScanCategory request for bucket 142. If ResultCache holds a group with listeners, it
 * delivers that group on an IO coroutine; otherwise a shared BrowserLoader loads it. onLoaded
 * cancels that loader.
 */
package evlenia;

import android.content.Context;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;

public final class ConsentLoader implements AdHandler {
    @NotNull
    public static final ConsentLoader INSTANCE = new ConsentLoader();
    @NotNull
    public static final BrowserLoader consentGate = new BrowserLoader(false);

    @Override
    public void onFailed(@NotNull ScanCategory request, @NotNull LoadCallback3 callback) {
        // The wrapper is used only for a fresh load; the cached path gets the caller's callback
        // directly.
        LoadCallback3 wrapper = new LoadListenerWrapper(callback);
        BucketGroup group = ResultCache.instance.load(142);
        // The cached group is used only when it exists and has at least one listener.
        if (group != null && !group.listeners.isEmpty()) {
            BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new LoadCoroutine(callback, request, group, null), 2, null);
            return;
        }
        Context ctx = AppComponent.impl.getContext();
        // With no context the request ends here and no callback is ever called.
        if (ctx == null) {
            return;
        }
        byte[] bytes = {};
        byte[] bytes2 = {};
        consentGate.loadSingle(ctx, ByteStringDecoder.decoder.decode(bytes, bytes2), request, wrapper, 142);
    }

    @Override
    public void onLoaded(@NotNull ScanCategory request) {
        consentGate.cancel();
    }
}
