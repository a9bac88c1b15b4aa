/*
 * Loads an ad for a key through a bidding waterfall loader and displays it. attach stores the
 * caller's LazyValue on the holder before loading starts. This lets onSuccess and onFailure report
 * the load outcome to that listener. show later passes the loaded ad's adapter to TaskRunner.
 */
package evlenia;

import android.app.Activity;

public final class AdLoader7 extends AdLoaderBase<LazyValueHolder> {

    public AdLoader7(String key) {
        super(key);
    }

    @Override
    public void onFailure(LazyValueHolder ad, AdFailure adError) {
        // The holder may have no listener attached, in which case the failure is dropped.
        if (ad.lazyValue != null) {
            ad.lazyValue.onFailed(adError);
        }
    }

    /**
     * Holds this loader's lock while it checks availability and reads currentAd; the display
     * itself is passed to TaskRunner.
     */
    public synchronized void show(Activity activity, AdShowListener callback) {

        if (!isAvailable()) {
            AdFailure failure = AdErrors.create(Decoders.DEFAULT.decode(new byte[]{40, 122, 44, 123, 41}, new byte[]{25, 74}), "", Decoders.DEFAULT.decode(new byte[]{-114, 123, -32, 85, -124, 58}, new byte[]{-64, 20}));
            if (callback != null) {
                callback.onShowFailed(failure);
            }
            return;
        }

        // When an ad is present but its adapter cannot be shown, this returns without calling the
        // callback, unlike the unavailable case above.
        if (currentAd == null || !(currentAd.getBaseAdAdapter() instanceof ShowableAdapter)) {
            return;
        }

        ShowableAdapter adapter = (ShowableAdapter) this.currentAd.getBaseAdAdapter();
        TaskRunner.getInstance().run(() -> showAd(adapter, activity, callback));

    }

    @Override
    public void onSuccess(LazyValueHolder ad) {
        if (ad.lazyValue != null)
            ad.lazyValue.onSucceeded();

    }

    public void attach(LazyValueHolder ad, LazyValue lazyValue) {
        ad.lazyValue = lazyValue;
        // A fresh loader is built on every attach and is assigned before startLoad is called.
        loader = new BiddingWaterfallLoader(key, ad);
        startLoad(ad);

    }

    public static void showAd(ShowableAdapter adapter, Activity activity, AdShowListener callback) {
        // The forwarder wraps the adapter and callback so display events reach the caller's
        // listener.
        adapter.internalShow(activity, new AdEventForwarder(adapter, callback));
    }

    public final static String DECODED_VALUE = Decoders.DEFAULT
            .decode(new byte[]{-3, 58, -52, 58, -51, 113, -1, 59, -14, 48, -33, 59, -13, 62, -48, 62, -39, 58, -52}, new byte[]{-66, 95});

}
