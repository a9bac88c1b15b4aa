/*
 * Exposes one ad placement through AdUnit on top of an AdLoader7 built for the same id. loadAd
 * stamps a fresh request id and relays outcomes to the load listener. show needs a top activity
 * and relays show callbacks to the show listener. The revenue, type, tracker and network getters
 * walk the loaded ad's adapter chain and fall back to a default when a link is null.
 */
package evlenia;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 广告对外方法，转交给{@link #adLoader}实现
 */
public final class AdWrapper implements AdUnit {
    public static final String DECODED_TEXT = DecoderHolder.INSTANCE.decode(new byte[0],new byte[]{-126,-82});
    public final String placementId;
    public final AdLoader7 adLoader;
    /**
     * Volatile so that a listener set on one thread is seen by callbacks firing on another; every
     * use null-checks it first.
     */
    public volatile AdListener3 showListener;
    public volatile AdLoadListener listener;


    public AdWrapper(String placementId) {
        this.placementId = placementId;
        adLoader = new AdLoader7(placementId);
    }

    public boolean isAvailable() {
        if (ActivityTracker.peek() == null) {
            return false;
        }
        return adLoader.isReady();
    }

    @Override
    public String getTrackerText() {
        try {
            // Any null in the loaded-ad, adapter or tracker chain throws NullPointerException,
            // which this catch turns into the fallback text.
            return adLoader.getLoadedAd().getBaseAdAdapter().getTrackerInfo().asText();
        } catch (NullPointerException e) {
            return DecoderHolder.INSTANCE.decode(new byte[0],new byte[]{});
        }
    }

    @Override
    public void loadAd(LoadRequest request) {
        // An empty or null placement id is reported to the load listener as a failure looked up
        // through AdErrors.
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) {
                listener.onAdFailedToLoad(AdErrors.lookup(DecoderHolder.INSTANCE.decode(new byte[0],new byte[]{})));
            }
        }
        LazyListener lazyListener = new LazyListener() {
            @Override
            public void onLoadFailed(String s, NamedValue2 error) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }

            @Override
            public void onLoadSuccess(String s) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        request.requestId = RequestIds.next();
        // Callers must pass a LazyValueHolder or this cast throws ClassCastException; load() does
        // so.
        adLoader.load((LazyValueHolder) request, lazyListener);
    }

    @Override
    public void show() {
        AdReportManager.getInstance().reportLoad(adLoader.getLoadedAd().getBaseAdAdapter().getTrackerInfo());
        // Without a top activity the show listener gets a failure and the loader is never asked to
        // show.
        Activity activity = ActivityTracker.get().getTopActivity();
        if (activity == null) {
            if (showListener != null) {
                showListener.onAdShowFailed(AdErrors.lookup(DecoderHolder.INSTANCE.decode(new byte[0],new byte[]{-51,110})));
            }
            return;
        }
        // Maps loader callbacks onto listener events: stop gives onAdShow, onReady gives
        // onAdClick, onLoaded gives onAdClose, and onShowError passes the error through.
        InternalListener callback = new InternalListener() {

            @Override
            public void onShowError(NamedValue2 error) {
                if (showListener != null) {
                    showListener.onAdShowFailed(error);
                }
            }

            @Override
            public void stop() {
                if (showListener != null)
                    showListener.onAdShow();
            }

            @Override
            public void onReady() {
                if (showListener != null) {
                    showListener.onAdClick();
                }
            }

            @Override
            public void onClickState(boolean isValidClick) {
                // Click validity reaches only listeners that also implement ValidClickListener;
                // plain listeners never see it.
                if (showListener != null && showListener instanceof ValidClickListener) {
                    ((ValidClickListener) showListener).onClickValidity(isValidClick);
                }
            }

            @Override
            public void onLoaded() {
                if (showListener != null) {
                    showListener.onAdClose();
                }
            }
        };
        adLoader.show(activity, callback);
    }


    @Override
    public double getRevenue() {
        try {
            // Raw revenue is divided by 1000, so a raw value of 2500 gives 2.5; a missing link in
            // the chain gives 0.
            return adLoader.getLoadedAd().getBaseAdAdapter().getTrackerInfo().getRawRevenue() / 1000d;
        } catch (NullPointerException e) {
            return 0D;
        }
    }

    @Override
    public int getTypeCode() {
        try {
            // Tracker type 1 maps to 3; every other type, or a missing chain, maps to 0.
            return adLoader.getLoadedAd().getBaseAdAdapter().getTrackerInfo().getType() == 1 ? 3 : 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public String getNetworkName() {
        try {
            return adLoader.getLoadedAd().getBaseAdAdapter().getNetworkName();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getNetworkPlacementId() {
        try {
            return adLoader.getLoadedAd().getBaseAdAdapter().getNetworkPlacementId();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public void load() {
        loadAd(new LazyValueHolder());
    }

    @Override
    public void setShowListener(AdListener3 listener) {
        this.showListener = listener;
    }

    @Override
    public void setLoadListener(AdLoadListener loadListener) {
        this.listener = loadListener;
    }
}
