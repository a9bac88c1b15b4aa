/*
 * Relays ad lifecycle callbacks from an ad view to an optional listener and, when a view is
 * attached, records matching analytics events. Most callbacks first forward to the listener, then
 * report through the AdAnalytics singleton using the view's tracker info. Click and completion
 * events are dropped entirely when no view is set. Destruction tears down the view before
 * notifying the listener.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public final class AdEventForwarder implements AdEventHandler {
    public static final String LOG_TAG = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    public final AdEventListener listener;
    public final AdView adView;

    public AdEventForwarder(AdView adView2, AdEventListener listener2) {
        this.listener = listener2;
        this.adView = adView2;
    }

    @Override
    public void onImpression() {
        if (this.listener != null) {
            this.listener.onImpression();
        }

        if (this.adView != null) {
            // The bid payload is recorded and the tracker info is stamped with the current time
            // before the report, so the resume report carries that timestamp.
            BidRegistry.getInstance().recordBid(this.adView.bidPayload);
            this.adView.getTrackerInfo().setTimestamp(System.currentTimeMillis());
            AdAnalytics.getInstance()
                    .reportResume(this.adView.getTrackerInfo());
        }
    }

    @Override
    public void onAdError(NamedValue2 sdk2Error) {
        if (this.listener != null) {
            this.listener.onAdError(sdk2Error);
        }

        if (this.adView != null) {
            // Uses the error message, falling back to the code when the message is null or empty;
            // e.g. message "" with code "E1" stores "E1".
            String message = TextUtils.isEmpty(sdk2Error.getMessage()) ? sdk2Error.getCode() : sdk2Error.getMessage();
            this.adView.setResultCode(message);
            AdAnalytics.getInstance().reportResume(this.adView.getTrackerInfo());
        }
    }

    @Override
    public void onAdClicked() {
        if (this.adView == null) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdCollapsed() {
        if (this.listener != null) {
            this.listener.onAdCollapsed();
        }

        if (this.adView != null) {
            // Collapse is reported as a close event, while expansion below is reported as a pause.
            AdAnalytics.getInstance().reportClose(this.adView.getTrackerInfo());
        }
    }

    @Override
    public void onAdDestroyed() {
        if (this.adView == null) {
            return;
        }

        // The view's event listener is cleared before destroy, and any Throwable from either call
        // is swallowed, so the listener callback and the destroy report below still run.
        try {
            this.adView.clearEventListener();
            this.adView.destroy();
        } catch (Throwable th) {
            // failures while tearing down the view are ignored
        }

        if (this.listener != null) {
            this.listener.onAdDestroyed();
        }

        AdAnalytics.getInstance().reportDestroy(this.adView.getTrackerInfo());
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Only listeners that also implement VisibilityAware receive focus changes, as setVisible;
        // any other listener ignores them.
        if ((this.listener instanceof VisibilityAware) && this.listener != null) {
            ((VisibilityAware) this.listener).setVisible(hasFocus);
        }
    }

    @Override
    public void onAdExpanded() {
        if (this.listener != null) {
            this.listener.onAdExpanded();
        }

        if (this.adView != null) {
            AdAnalytics.getInstance().reportPause(this.adView.getTrackerInfo());
        }
    }

    @Override
    public void onAdComplete() {
        if (this.adView == null) {
            return;
        }

        if (this.listener != null) {
            this.listener.onAdComplete();
        }
    }
}
