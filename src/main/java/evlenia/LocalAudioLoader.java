/*
 * Singleton AdHandler. It ignores onLoaded and handles onFailed by handing a QueryAudioTask to
 * Dispatchers.io, and that task reports audio results to the given callback.
 */
package evlenia;

import android.content.Context;
import org.jetbrains.annotations.NotNull;

public final class LocalAudioLoader implements AdHandler {
    @NotNull
    public static final LocalAudioLoader INSTANCE = new LocalAudioLoader();

    @Override
    public void onLoaded(@NotNull ScanCategory request) {
    }

    @Override
    public void onFailed(@NotNull ScanCategory request, @NotNull LoadCallback3 callback) {
        Context context = AppComponent.impl.getContext();
        // When no context is available, nothing is started and the callback is never called.
        if (context == null) {
            return;
        } else {
            Dispatchers.io(false, false, null, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    0, new QueryAudioTask(context, callback, request), 23, null);
        }

    }
}
