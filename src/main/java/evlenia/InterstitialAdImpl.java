/*
 * Interstitial ad facade for one placement that loads through an AdRepository and shows by
 * starting the activity class registered with ActivityHolder. Repository events arrive at the
 * single adEventListener, which forwards load results to the load listener and display events to
 * the show listener. Both listeners are volatile, may be null and may be replaced at any time. The
 * creative, network, revenue, placement and type getters read the current ad's adapter and turn a
 * NullPointerException anywhere in that chain into a default value. show reports a load event for
 * a ready ad before running showInternal.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

public final class InterstitialAdImpl implements InterstitialAdApi {
    public static final String TAG = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public final AdRepository adRepository;
    public final String placementId;
    public volatile AdListener3 adShowListener;
    public volatile AdLoadListener adLoadListener;

    /**
     * Events are renamed on the way to the show listener: click becomes onAdDismissed, collapse
     * becomes onAdExpired, destroy becomes onAdClose and expand becomes onAdClick.
     */
    public final AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onAdLoadFailed(NamedValue2 adErr) {
            if (InterstitialAdImpl.this.adLoadListener != null) {
                InterstitialAdImpl.this.adLoadListener.onAdFailedToLoad(adErr);
            }
        }

        @Override
        public void onInterstitialAdLoaded() {
            if (InterstitialAdImpl.this.adLoadListener != null) {
                InterstitialAdImpl.this.adLoadListener.onAdLoaded();
            }
        }

        @Override
        public void onImpression() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdShow();
            }
        }

        @Override
        public void onAdError(NamedValue2 adErr) {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdShowError(adErr);
            }
        }

        @Override
        public void onAdClicked() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdDismissed();
            }
        }

        @Override
        public void onAdCollapsed() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdExpired();
            }
        }

        @Override
        public void onAdDestroyed() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdClose();
            }
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            if (InterstitialAdImpl.this.adShowListener != null && (InterstitialAdImpl.this.adShowListener instanceof VisibilityAware)) {
                ((VisibilityAware) InterstitialAdImpl.this.adShowListener).setVisible(hasFocus);
            }
        }

        @Override
        public void onAdExpanded() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdClick();
            }
        }

        @Override
        public void onAdComplete() {
            if (InterstitialAdImpl.this.adShowListener != null) {
                InterstitialAdImpl.this.adShowListener.onAdComplete();
            }
        }
    };

    /**
     * Each instance gets its own repository for the placement; construction also sets the SDK
     * initializer's visible flag.
     */
    public InterstitialAdImpl(String str) {
        this.placementId = str;
        this.adRepository = new AdRepository(this.placementId);
        AdSdkInitializer.setVisible(true);
    }

    public final void showInternal() {
        Activity currentActivity = ActivityHolder.getInstance().getCurrentActivity();
        // Without a current activity, the show listener, if set, gets an error and nothing else
        // happens.
        if (currentActivity == null) {
            if (this.adShowListener != null) {
                this.adShowListener.onAdShowError(
                        ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
                );
                return;
            }
            return;
        }
        AdContainer currentAd = this.adRepository.getCurrentAd();
        // With no ad or base ad held, the repository is asked to show, and it is passed the shared
        // event listener so its callbacks reach the show listener.
        if (currentAd == null || currentAd.getBaseAd() == null) {
            this.adRepository.requestShow(currentActivity, this.adEventListener);
        } else if (ActivityHolder.getInstance().getActivityClass() == null) {
            if (this.adShowListener != null) {
                this.adShowListener.onAdShowError(
                        ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-125, 94}))
                );
            }
        } else {
            // The listener is registered and the ad marked shown before the activity starts; an
            // exception from any of these steps becomes a show error, and the registration and
            // mark stay in place.
            try {
                AdListenerRegistry.register(this.adShowListener);
                ShowTracker.markShown(currentAd);
                currentActivity.startActivity(
                        new Intent(currentActivity, ActivityHolder.getInstance().getActivityClass())
                );
            } catch (Exception e) {
                if (this.adShowListener != null) {
                    this.adShowListener.onAdShowError(
                            ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-49, 97}))
                    );
                }
            }
        }
    }

    @Override
    public String getCreativeId() {
        try {
            // A null ad, adapter or tracker is caught, and a fixed fallback string is returned
            // instead.
            return this.adRepository.getCurrentAd()
                    .getBaseAdAdapter()
                    .getTrackerInfo()
                    .getCreativeId();
        } catch (NullPointerException e) {
            return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-29, 26});
        }
    }

    @Override
    public String getNetworkName() {
        try {
            return this.adRepository.getCurrentAd()
                    .getBaseAdAdapter()
                    .getNetworkName();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public double getRevenue() {
        double revenue;
        try {
            revenue = this.adRepository.getCurrentAd()
                    .getBaseAdAdapter()
                    .getTrackerInfo()
                    .getRevenue();
        } catch (NullPointerException e) {
            return 0.0d;
        }

        // Tracker revenue is divided by 1000, e.g. 2.5 becomes 0.0025; a missing link in the chain
        // gives 0.
        return revenue / 1000.0;
    }

    @Override
    public void load() {
        loadAd(new AdLoadParams());
    }

    @Override
    public void loadAd(AdRequest adParams) {
        // The failure callback does not end the method, so the load below runs even for an empty
        // placement id.
        if (TextUtils.isEmpty(this.placementId) && this.adLoadListener != null) {
            this.adLoadListener.onAdFailedToLoad(
                    ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))
            );
        }
        // The start time is stamped on the params before they are handed over; the cast accepts
        // only AdLoadParams, and any other AdRequest throws ClassCastException.
        adParams.loadStartTime = Clock.now();
        this.adRepository.load((AdLoadParams) adParams, this.adEventListener);
    }

    @Override
    public void setAdLoadListener(AdLoadListener adLoadListener2) {
        this.adLoadListener = adLoadListener2;
    }

    @Override
    public void setAdShowListener(AdListener3 adShowListener2) {
        this.adShowListener = adShowListener2;
    }

    /**
     * Returns false without a context, true when an ad with a base ad is held, and otherwise
     * whether a load is still in progress.
     */
    public boolean canShow() {
        if (ActivityHolder.getContext() == null) {
            return false;
        }

        if (this.adRepository.getCurrentAd() == null || this.adRepository.getCurrentAd().getBaseAd() == null) {
            return this.adRepository.isLoading();
        }

        return true;
    }

    @Override
    public void show() {
        AdContainer currentAd = this.adRepository.getCurrentAd();
        // The load event is reported only when an adapter exists; showInternal runs either way.
        if (currentAd != null && currentAd.getBaseAdAdapter() != null) {
            AdAnalytics.getInstance()
                    .reportLoad(
                            currentAd
                                    .getBaseAdAdapter()
                                    .getTrackerInfo()
                    );
        }
        showInternal();
    }

    @Override
    public String getPlacementId() {
        try {
            return this.adRepository.getCurrentAd()
                    .getBaseAdAdapter()
                    .getNetworkPlacementId();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public int getAdType() {
        int adType = 0;

        try {
            // Tracker type 1 maps to ad type 3; any other type, or a null in the chain, gives 0.
            if (this.adRepository.getCurrentAd()
                    .getBaseAdAdapter()
                    .getTrackerInfo().getType() == 1) {
                adType = 3;
            }
        } catch (NullPointerException e) {
            return 0;
        }

        return adType;
    }
}
