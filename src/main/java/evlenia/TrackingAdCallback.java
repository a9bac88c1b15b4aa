/*
 * Sits between an ad and the app's AdEventListener. Each ad event is forwarded to the listener
 * when one is set and, when a bid ad is attached, reported through AdTracker with the ad's tracker
 * info. shown is set in onAdRendered and decides in onAdDestroy whether the ad is torn down at
 * once or five seconds later. A failure is resolved through ProtocolRegistry into an AdResult,
 * passed on, and then the ad's listener is cleared and the ad destroyed.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

/**
 * An {@link AdCallback} that forwards ad events to an {@link AdEventListener} and reports them for the wrapped ad.
 */
@SuppressLint("LongLogTag")
public final class TrackingAdCallback implements AdCallback {

    public static final String LOG_TAG = StringCipher.INSTANCE.decrypt(new byte[]{}, new byte[]{
            (byte) 0xaf,
            (byte) 0xb1
    });

    public final AdEventListener listener;
    public final AdapterBase bidAd;
    /**
     * Set only by onAdRendered and never reset.
     */
    public boolean shown;

    public TrackingAdCallback(AdapterBase bidAd, AdEventListener listener) {
        this.listener = listener;
        this.bidAd = bidAd;
    }

    @Override
    public void onAdShown() {
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onAdClick() {
        if (listener != null) {
            listener.onAdClick();
        }

        if (bidAd != null) {
            // The bid payload is recorded and the click time stamped before reportClick, so the
            // report carries that click time.
            AdManager.getInstance().recordBidPayload(bidAd.bidPayload);
            bidAd.getTrackerInfo().setClickTime(System.currentTimeMillis());
            AdTracker.getInstance().reportClick(bidAd.getTrackerInfo());
        }
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }

        if (bidAd != null) {
            AdTracker.getInstance().reportClose(bidAd.getTrackerInfo());
        }
    }

    @Override
    public void onAdFailed(String errorCode, String errorMsg) {
        String adFailedKey = StringCipher.INSTANCE.decrypt(new byte[]{}, new byte[]{});
        AdResult adResult = ProtocolRegistry.resolve(adFailedKey, errorCode, errorMsg);

        if (this.listener != null) {
            this.listener.onAdFailed(adResult);
        }

        if (bidAd != null) {
            // An empty errorCode from the network is replaced by the code that ProtocolRegistry
            // resolved.
            bidAd.setResultCode(TextUtils.isEmpty(errorCode) ? adResult.getCode() : errorCode);
            AdTracker.getInstance().reportClick(this.bidAd.getTrackerInfo());
            this.bidAd.clearEventListener();
            this.bidAd.destroy();
        }
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        // Audio settings reach the listener only if it also implements AudioListener; otherwise
        // the call is dropped.
        if (listener != null && listener instanceof AudioListener) {
            ((AudioListener) listener).setAudioEnabled(enabled);
        }
    }

    @Override
    public void onAdRendered() {
        shown = true;
        if (listener != null) {
            listener.onAdRendered();
        }
        if (bidAd != null) {
            AdTracker.getInstance().reportPause(bidAd.getTrackerInfo());
        }
    }

    @Override
    public void onAdDestroy() {
        if (bidAd != null) {
            // A rendered ad is torn down immediately; one not yet rendered is torn down 5000 ms
            // later through ThreadUtils. In both cases the listener and tracker are notified right
            // away.
            if (shown) {
                try {
                    bidAd.clearEventListener();
                    bidAd.destroy();
                } catch (Throwable ignore) {
                }
            } else {
                // Not rendered yet: clear and destroy after a delay
                ThreadUtils.getInstance().postDelayed(() -> clearAndDestroy(), 5000L);
            }

            if (listener != null) {
                listener.onAdDestroy();
            }

            if (bidAd != null) {
                AdTracker.getInstance().reportResume(bidAd.getTrackerInfo());
            }
        }
    }

    /**
     * Runs from the delayed post; any Throwable from the ad's teardown is discarded, as in the
     * immediate path.
     */
    private void clearAndDestroy() {
        try {
            bidAd.clearEventListener();
            bidAd.destroy();
        } catch (Throwable ignore) {
        }
    }

}
