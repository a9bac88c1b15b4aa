/*
 * Loader that stores each caller's AdStateListener on the load request itself, then relays load
 * failures and close events back to that listener. showAd checks availability and either reports a
 * show failure or hands the current ad's fullscreen adapter to presentAd on the UI thread.
 * presentAd wraps the listener in a ShowCallbackAdapter for the adapter's own show call.
 */
package evlenia;

import android.app.Activity;

public final class CallbackAdLoader extends BaseAdLoader<ListenerLoadRequest> {

    public static final String placeholderText;

    public static void presentAd(FullscreenAdAdapter adapter, Activity activity, AdStateListener listener) {
        adapter.internalShow(activity, new ShowCallbackAdapter(adapter, listener));
    }

    @Override
    public void dispatchLoadFailed(ListenerLoadRequest ad, NamedValue2 loadAdError) {
        if (ad.value != null) {
            ad.value.onAdFailedToLoad(loadAdError);
        }
    }

    public synchronized void showAd(Activity activity, AdStateListener listener) {
        if (!isAvailable()) {
            NamedValue2 error = AdErrors.resolve(
                    StringDecoder4.decoder.decode(new byte[]{}, new byte[]{25, 118}), "", StringDecoder4.decoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdFailedToShow(error);
            }
            return;
        }
        // An ad can be available and still not be shown: if its adapter is not a
        // FullscreenAdAdapter, this returns without notifying the listener.
        if (currentAd == null || !(currentAd.getBaseAdAdapter() instanceof FullscreenAdAdapter)) {
            return;
        }
        FullscreenAdAdapter adapter = (FullscreenAdAdapter) currentAd.getBaseAdAdapter();
        AppLifecycle.getInstance().runOnUiThread(() -> presentAd(adapter, activity, listener));
    }

    @Override
    public void dispatchClose(ListenerLoadRequest ad) {
        if (ad.value != null) {
            ad.value.onAdClose();
        }
    }

    /**
     * The listener must be stored on the request before startLoad, since the dispatch methods read
     * it from there; each call replaces loadTask.
     */
    public void loadAd(ListenerLoadRequest ad, AdStateListener listener) {
        ad.value = listener;
        loadTask = new LoadTask(adUnitId, ad);
        startLoad(ad);
    }

    static {
        placeholderText = StringDecoder4.decoder.decode(new byte[]{}, new byte[]{});
    }

    public CallbackAdLoader(String instanceId) {
        super(instanceId);
    }
}
