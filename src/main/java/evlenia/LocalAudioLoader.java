package evlenia;

import android.content.Context;

public final class LocalAudioLoader implements AdHandler {
    @eterosb
    public static final LocalAudioLoader INSTANCE = new LocalAudioLoader();

    @Override
    public void onLoaded(@eterosb ScanCategory request) {
    }

    @Override
    public void onFailed(@eterosb ScanCategory request, @eterosb LoadCallback3 callback) {
        Context context = AppComponent.impl.getContext();
        if (context == null) {
            return;
        } else {
            Dispatchers.io(false, false, null, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    0, new QueryAudioTask(context, callback, request), 23, null);
        }

    }
}
