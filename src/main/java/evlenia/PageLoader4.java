/*
 * Loads and shows an ad through an AdUnitLoader whose loaded adObject is expected to carry an
 * ActivityBoundAdapter. registerListener stores the client listener on the request and starts the
 * load. The load callbacks onPageStarted and onError forward success or failure to that listener,
 * and createTask hands it to each Task. When loading is enabled and such an adapter is present,
 * showAd fills the adapter's event context, sends a network event, and then attaches the adapter
 * to the activity on the main thread. Otherwise it tells the listener the show failed and reports
 * an error event.
 */
package evlenia;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

public final class PageLoader4 extends AdUnitLoader<AdRequestConfig> {
    public static final String SCOPE = StringTable.toText(new byte[] {}, new byte[] {});

    public void reportResult(NamedValue2 error) {
        // Nothing to report to when no activity-bound adapter is loaded
        if (adObject == null || !(adObject.getAdNetwork() instanceof ActivityBoundAdapter)) {
            return;
        }
        final ActivityBoundAdapter adapter = (ActivityBoundAdapter) this.adObject.getAdNetwork();
        // The error's key and extra go into the reported event together with the adapter's event
        // context.
        new AdEventReporter.EventBuilder().sendError(adapter.getEventContext(), error.getKey(), error.getExtra());
    }

    @Override
    public void onPageStarted(AdRequestConfig request, String tag, String page) {
        final AdEventListener listener = request.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onError(AdRequestConfig request, String tag, String page, NamedValue2 error) {
        final AdEventListener listener = request.listener;
        if (listener != null) {
            listener.onAdLoadError(error);
        }
    }

    public synchronized void showAd(Activity activity, AdEventListener listener) {
        // if requests are not allowed - skip request from client
        if (!isEnabled()) {
            final NamedValue2 error = ErrorFactory.create(StringTable.toText(new byte[] {}, new byte[] {}), "", StringTable.toText(new byte[] {}, new byte[] {}));
            if (listener != null) {
                // This path passes a wrapped null container, while the missing-adapter path below
                // passes plain null.
                listener.onAdFailed(error, AdContainer2.wrap(null));
            }
            reportResult(error);
            return;
        }

        if (adObject != null && adObject.getAdNetwork() instanceof ActivityBoundAdapter) {
            final ActivityBoundAdapter adapter = (ActivityBoundAdapter) this.adObject.getAdNetwork();
            // The context is filled and the network event sent on the calling thread before the
            // attach is posted, so the event always goes out before the adapter is attached.
            prepareAdapter(adapter);
            // attachAd later runs on the main thread with the activity and listener captured here.
            BrowserApp.getInstance().runOnMainThread(() -> attachAd(adapter, activity, listener));
        } else {
            reportResult(ErrorFactory.create(StringTable.toText(new byte[] {}, new byte[] {})));
            final NamedValue2 error = ErrorFactory.create(StringTable.toText(new byte[] {}, new byte[] {}), "", StringTable.toText(new byte[] {}, new byte[] {}));
            if (listener != null) {
                listener.onAdFailed(error, null);
            }
        }
    }

    public final void prepareAdapter(ActivityBoundAdapter adapter) {
        // Uses pageTag when it is non-empty and falls back to defaultTag otherwise.
        adapter.getEventContext().setPageName(TextUtils.isEmpty(pageTag) ? defaultTag : pageTag);
        adapter.getEventContext().setSessionId(BrowserApp.getInstance().getSessionId());
        // elapsedRealtime keeps counting during deep sleep and is not affected by changes to the
        // wall clock.
        adapter.getEventContext().setLoadTime(SystemClock.elapsedRealtime());
        new AdEventReporter.EventBuilder().sendNetworkEvent(adapter.getEventContext());
    }

    /**
     * The listener must be stored before startLoad so that the load callbacks and createTask can
     * see it.
     */
    public void registerListener(AdRequestConfig request, AdEventListener listener) {
        request.listener = listener;
        startLoad(request);
    }

    public void registerListener(AdEventListener listener) {
        registerListener(new AdRequestConfig(), listener);
    }

    public PageLoader4(String defaultTag) {
        super(defaultTag);
    }

    @Override
    public Task createTask(AdRequestConfig request) {
        final Task callback = new Task();
        callback.setListener(request.listener);
        return callback;
    }

    public static void attachAd(ActivityBoundAdapter adapter, Activity activity, AdEventListener eventListener) {
        // Each attach gets a new AdSessionTracker that links the adapter to the listener.
        adapter.attach(activity, new AdSessionTracker(adapter, eventListener));
    }
}
