/*
 * AdHandler singleton. On onFailed it either replays the cached BucketGroup from ResultCache entry
 * 140 to the callback on the IO dispatcher, or, when nothing usable is cached, starts a single
 * load through the shared loadLimiter. onLoaded cancels that limiter.
 */
package evlenia;

import android.content.Context;

import androidx.annotation.NonNull;
import kotlinx.coroutines.Dispatchers;

public final class AdLoader10 implements AdHandler {
    @NonNull
    public static final AdLoader10 INSTANCE = new AdLoader10();
    @NonNull
    public static final BrowserLoader loadLimiter = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory platform, @NonNull LoadCallback3 callback) {
        ForwardingAdCallback clientCallback = new ForwardingAdCallback(callback);
        BucketGroup cached = ResultCache.INSTANCE.load(140);
        // An entry with no listeners counts as missing, so a fresh load starts instead of a
        // replay.
        if (cached == null || cached.listeners.isEmpty()) {
            Context context = AppComponent.impl.getContext();
            if (context == null) {
                // Without a context no load starts and the callback is never called.
                return;
            }

            byte[] key = {};
            loadLimiter.loadSingle(context, ByteStringDecoder.decoder.decode(key, new byte[]{-91, 73}), platform, clientCallback, 140);
            return;
        }

        // Cached results are delivered to the caller from a coroutine.
        BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new AdLoadContinuation(callback, platform, cached, null), 2, null);
    }

    @Override
    public void onLoaded(@NonNull ScanCategory platform) {
        loadLimiter.cancel();
    }
}
