/*
 * Forwards ad lifecycle events from an ad holder to a listener and reports each stage to the
 * tracker. Error, impression and destroy update the holder's tracker info or state before
 * reporting. Destroy reports a resume, detaches the holder's event listener, destroys the holder
 * and clears the listener reference.
 */
package evlenia;

import android.text.TextUtils;

/**
 * 广告事件转发器，实现 {@link AdEventListener}，将广告事件转发给 {@link AdListener}。
 *
 * <p>职责：在广告生命周期（错误、展示、可见性变化、销毁）中触发状态上报和回调转发。</p>
 */
public final class AdEventForwarder implements AdEventListener {

    public final AdHolder ad;
    public AdListener listener;

    public AdEventForwarder(AdHolder ad, AdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public void onError(AdErrorInfo error) {
        listener.onError(error);
        if (ad != null) {
            // The result code prefers the error message and falls back to the description when the
            // message is null or empty.
            ad.setResultCode(TextUtils.isEmpty(error.getMessage()) ? error.getDescription() : error.getMessage());
            AdTracker.getInstance().reportEvent(ad.getTrackerInfo());
        }

    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
        if (ad != null) {
            AdTracker.getInstance().reportReady(ad.getTrackerInfo());
        }
    }

    @Override
    public void onImpression() {
        if (listener != null) {
            // An impression stops the listener, and onDestroy starts it again.
            listener.stop();
        }

        if (ad != null) {
            AdManager.getInstance().reportBidPayload(ad.bidPayload);
            // The impression time is stamped before the report so that the reported tracker info
            // carries it.
            ad.getTrackerInfo().setImpressionTime(System.currentTimeMillis());
            AdTracker.getInstance().reportEvent(ad.getTrackerInfo());
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listener.start();
        }

        if (ad != null) {
            AdTracker.getInstance().reportResume(ad.getTrackerInfo());
            // The resume is reported and the event listener is detached before the holder is
            // destroyed.
            ad.clearEventListener();
        }

        if (ad != null) {
            ad.destroy();
        }

        this.listener = null;
    }
}
