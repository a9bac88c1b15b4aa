/*
 * Loads an ad through a bidding waterfall loader and shows it on an activity, reporting results
 * through listeners. prepare stores the listener on the holder, builds the loader from the
 * inherited context and starts loading. The overridden onLoadSuccess and onLoadFailed pass
 * readiness or the error to the listener stored on the holder they receive, and do nothing when
 * none is set. showAd either reports an error to its callback when nothing is loaded, or hands the
 * current adapter to the main executor to be shown.
 */
package evlenia;

import android.app.Activity;

public final class ActivityAdController extends AdControllerBase<CallbackHolder> {
    public static final String DECODED_TEXT = StringDecoders.decoder.decode(new byte[0], new byte[0]);

    public ActivityAdController(String name) {
        super(name);
    }

    /**
     * The listener must be stored on the holder before loading starts, because the load callbacks
     * read it from there.
     */
    public void prepare(CallbackHolder callbackObj, ShowCallback listener) {
        callbackObj.callback = listener;
        this.loader = new BiddingWaterfallLoader(this.context, callbackObj);
        startLoading(callbackObj);
    }

    @Override
    public void onLoadSuccess(CallbackHolder callbackObj) {
        if (callbackObj.callback != null) {
            callbackObj.callback.onReady();
        }
    }

    @Override
    public void onLoadFailed(CallbackHolder callbackObj, NamedValue2 adError) {
        if (callbackObj.callback != null) {
            callbackObj.callback.onError(adError);
        }
    }

    /**
     * Synchronized, so the loaded check and the read of the current result share the controller's
     * lock; the show itself runs later on the main executor, outside that lock.
     */
    public synchronized void showAd(Activity activity, ShowCallback showCallback) {
        if (!isLoaded()) {
            NamedValue2 adError = ErrorResolver.resolve(StringDecoders.decoder.decode(new byte[0], new byte[]{12, -2}), "", StringDecoders.decoder.decode(new byte[0], new byte[0]));
            if (showCallback != null) {
                showCallback.onResult(adError);
            }
        } else {
            // When an ad is loaded but there is no current result, or its adapter is not an
            // AdapterBase, nothing is shown and showCallback is not called.
            if (this.current != null && (this.current.getBaseAdAdapter() instanceof AdapterBase)) {
                AdapterBase adapterBase = (AdapterBase) this.current.getBaseAdAdapter();
                Threads.mainExecutor().execute(() -> showOnAdapter(adapterBase, activity, showCallback));
            }
        }
    }

    public static void showOnAdapter(AdapterBase adapterBase, Activity activity, ShowCallback showCallback) {
        adapterBase.internalShow(activity, new InternalShowListener(adapterBase, showCallback));
    }
}
