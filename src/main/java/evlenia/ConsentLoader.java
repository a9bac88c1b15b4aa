package evlenia;

import android.content.Context;

public final class ConsentLoader implements AdHandler {
    @eterosb
    public static final ConsentLoader INSTANCE = new ConsentLoader();
    @eterosb
    public static final BrowserLoader consentGate = new BrowserLoader(false);

    @Override
    public void onFailed(@eterosb ScanCategory request, @eterosb LoadCallback3 callback) {
        LoadCallback3 wrapper = new LoadListenerWrapper(callback);
        BucketGroup group = ResultCache.instance.load(142);
        if (group != null && !group.listeners.isEmpty()) {
            ouorrbsst.otsobuwuo(AppScope.INSTANCE.getScope(), otosor.rb(), null, new LoadCoroutine(callback, request, group, null), 2, null);
            return;
        }
        Context ctx = AppComponent.impl.getContext();
        if (ctx == null) {
            return;
        }
        byte[] bytes = {};
        byte[] bytes2 = {};
        consentGate.loadSingle(ctx, ByteStringDecoder.decoder.decode(bytes, bytes2), request, wrapper, 142);
    }

    @Override
    public void onLoaded(@eterosb ScanCategory request) {
        consentGate.cancel();
    }
}
