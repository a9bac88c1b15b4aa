/*
 * Wraps one native ad taken from an AdWrapper, exposes its texts, image URLs and media ratio, and
 * relays the ad's events to a single AdEventListener while reporting loads, clicks and impressions
 * to AdTracker. The constructor subscribes to the underlying NativeAdBase, and each of its
 * callbacks re-enters a synchronized method of this class with the current containerView.
 * getCustomContainer stores that container view, so events that arrive before it run with a null
 * view. Once destroy runs, the methods that check destroyed return without acting, and the
 * listener, binder and container references are cleared.
 */
package evlenia;

import android.view.View;

public final class NativeAdWrapper {
    public static final String DECODED_PRIMARY = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_SECONDARY = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * Source of the base ad and of the adapter whose tracker info each report uses; set once in
     * the constructor.
     */
    public final AdWrapper adWrapper;
    /**
     * Null when the wrapper holds no native ad; the getters then return empty strings, 0 or true
     * instead.
     */
    public volatile NativeAdBase baseAd;
    public volatile AdEventListener eventListener;
    public volatile ViewBinder clickListener;
    /**
     * View passed to getCustomContainer; forwarded with each base-ad event and cleared by
     * clearContainer and destroy.
     */
    public volatile View containerView;
    public volatile View placeholderView;
    /**
     * Written only by the synchronized destroy; volatile lets the unsynchronized pause, resume and
     * setClickListener see the change.
     */
    public volatile boolean destroyed = false;
    /**
     * Guards recordImpression so the impression is reported at most once per wrapper, whichever of
     * trackImpression or the base ad's callback arrives first.
     */
    public volatile boolean impressionRecorded = false;

    public interface AdEventCallback {
        void onAdEvent();
    }

    /**
     * Set by the first trackImpression call even when the wrapper is already destroyed, so later
     * calls never report.
     */
    public volatile boolean impressionTracked = false;

    public final String slotId;

    public boolean isInstallAd() {
        if (baseAd != null) {
            return baseAd.isInstallAd();
        }
        return true;
    }

    public NativeAdWrapper(String slotId, AdWrapper adWrapper) {
        this.slotId = slotId;
        this.adWrapper = adWrapper;
        this.baseAd = (NativeAdBase) adWrapper.getBaseAd();
        if (this.baseAd != null) {
            // Every callback passes the stored containerView rather than a view from the base ad;
            // onClick additionally forwards the view that was clicked.
            this.baseAd.setNativeEventListener(new NativeAdBase.NativeEventListener() {
                @Override
                public void onImpression() {
                    NativeAdWrapper.this.recordImpression(NativeAdWrapper.this.containerView);
                }

                @Override
                public void onClick(View view) {
                    NativeAdWrapper.this.onAdClick(NativeAdWrapper.this.containerView, view);
                }

                @Override
                public void onDislike() {
                    NativeAdWrapper.this.notifyAdDislike(NativeAdWrapper.this.containerView);
                }

                @Override
                public void onItemSelected(int i) {
                    NativeAdWrapper.this.notifyItemSelected(NativeAdWrapper.this.containerView, i);
                }

                @Override
                public void onVideoStart() {
                    NativeAdWrapper.this.bindClickView(NativeAdWrapper.this.containerView);
                }

                @Override
                public void onStateChanged(boolean enabled) {
                    NativeAdWrapper.this.setEnabledState(NativeAdWrapper.this.containerView, enabled);
                }

                @Override
                public void onAdClose() {
                    // The base ad's close event goes through notifyAdClick, which calls the
                    // listener's onAdClose.
                    NativeAdWrapper.this.notifyAdClick(NativeAdWrapper.this.containerView);
                }
            });
        }
    }

    public synchronized void setEventListener(AdEventListener adEventListener) {
        if (this.destroyed) {
            return;
        }
        this.eventListener = adEventListener;
    }

    public synchronized void notifyItemSelected(View view, int i) {
        if (this.destroyed) {
            return;
        }
        if (this.eventListener != null) {
            this.eventListener.onItemSelected(view, i);
        }
    }

    public void resume() {
        if (this.destroyed) {
            return;
        }
        if (this.baseAd != null) {
            this.baseAd.onResume();
        }
    }

    public String getTitle() {
        if (this.baseAd == null || this.baseAd.getTitle() == null) {
            return "";
        }
        return this.baseAd.getTitle().toString();
    }

    /**
     * Reports only when the adapter exists; the holder is handed to recordImpression as the
     * rendered view.
     */
    public synchronized void trackImpression(AdViewHolder adViewHolder) {
        if (!this.impressionTracked) {
            this.impressionTracked = true;
            if (this.destroyed) {
                return;
            }
            if (this.adWrapper.getBaseAdAdapter() != null) {
                recordImpression(adViewHolder);
            }
        }
    }

    public String getIconUrl() {
        if (this.baseAd != null) {
            return this.baseAd.getIconImageUrl();
        }
        return "";
    }

    public String getDescription() {
        if (this.baseAd == null || this.baseAd.getDescriptionText() == null) {
            return "";
        }
        return this.baseAd.getDescriptionText().toString();
    }

    public synchronized void destroy() {
        if (this.destroyed) {
            return;
        }
        // Runs before destroyed is set because clearContainer itself returns early once destroyed
        // is true.
        clearContainer(this.containerView);
        this.destroyed = true;
        this.eventListener = null;
        this.clickListener = null;
        this.dislikeClickListener = null;
        this.containerView = null;
        if (this.baseAd != null) {
            this.baseAd.destroy();
        }
    }

    public String getMainImageUrl() {
        if (this.baseAd != null) {
            return this.baseAd.getMainImageUrl();
        }
        return "";
    }

    public synchronized void notifyAdClick(View view) {
        if (this.destroyed) {
            return;
        }
        if (this.eventListener != null) {
            this.eventListener.onAdClose(view);
        }
    }

    public float getMediaRatio() {
        if (this.baseAd != null) {
            return this.baseAd.getMediaRatio();
        }
        return 0.0f;
    }

    public void pause() {
        if (this.destroyed) {
            return;
        }
        if (this.baseAd != null) {
            this.baseAd.onPause();
        }
    }

    public void setClickListener(ViewBinder viewBinder) {
        if (this.destroyed) {
            return;
        }
        // The volatile field makes the new binder visible to bindClickView on another thread.
        this.clickListener = viewBinder;
    }

    public synchronized void onAdClick(View view, View clickedView) {
        if (this.destroyed) {
            return;
        }
        if (this.eventListener != null) {
            this.eventListener.onAdClick(view);
        }
        if (this.adWrapper != null) {
            AdTracker.getInstance().reportClick(this.adWrapper.getBaseAdAdapter().getTrackerInfo());
        }
    }

    /**
     * Reached when the base ad reports a video start; hands the container view to the binder set
     * by setClickListener.
     */
    public synchronized void bindClickView(View view) {
        if (this.destroyed) {
            return;
        }
        if (this.clickListener != null) {
            this.clickListener.bind(view);
        }
    }

    public synchronized void clearContainer(View view) {
        if (this.destroyed) {
            return;
        }
        if (this.containerView != null) {
            this.containerView = null;
        }
        if (this.baseAd != null) {
            // The base ad clears the view argument, not the stored field; destroy passes the
            // stored container here.
            this.baseAd.clear(view);
        }
    }

    public synchronized void setEnabledState(View view, boolean enabled) {
        if (this.destroyed) {
            return;
        }
        // Only listeners that also implement VisibilityListener receive enabled-state changes;
        // others never see them.
        if (this.eventListener != null && (this.eventListener instanceof VisibilityListener)) {
            ((VisibilityListener) this.eventListener).setViewEnabled(view, enabled);
        }
    }

    /**
     * Reports a load first, then stores the view so later events refer to it, even when no
     * container is built.
     */
    public View getCustomContainer(View view, ContainerOptions containerOptions) {
        AdTracker.getInstance().reportLoad(this.adWrapper.getBaseAdAdapter().getTrackerInfo());
        this.containerView = view;
        if (this.baseAd != null) {
            // On success the base ad's container is returned at once; an exception sets the result
            // code, reports through AdTracker and passes an error to the listener, then falls
            // through.
            try {
                return this.baseAd.getCustomAdContainer(containerOptions);
            } catch (Exception e) {
                this.adWrapper.getBaseAdAdapter().setResultCode(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                AdTracker.getInstance().reportImpression(this.adWrapper.getBaseAdAdapter().getTrackerInfo());
                if (this.eventListener != null) {
                    this.eventListener.onAdError(ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }
        // Reached when no container could be created; the failure is reported again here.
        this.adWrapper.getBaseAdAdapter().setResultCode(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        AdTracker.getInstance().reportImpression(this.adWrapper.getBaseAdAdapter().getTrackerInfo());
        if (this.eventListener != null) {
            this.eventListener.onAdError(ProtocolRegistry.lookup(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }

    public static final boolean DEBUG = false;

    public synchronized void notifyAdDislike(View view) {
        if (this.destroyed) {
            return;
        }
        if (this.eventListener != null) {
            this.eventListener.onAdDislike(view);
        }
    }

    public String getCallToActionText() {
        if (this.baseAd == null || this.baseAd.getCallToActionText() == null) {
            return "";
        }
        return this.baseAd.getCallToActionText().toString();
    }

    public synchronized void recordImpression(View view) {
        if (!this.impressionRecorded && !this.destroyed) {
            this.impressionRecorded = true;
            if (this.destroyed) {
                return;
            }
            if (this.adWrapper != null) {
                // The impression time is set on the tracker info before AdTracker reports it.
                this.adWrapper.getBaseAdAdapter().getTrackerInfo().setTimestamp(System.currentTimeMillis());
                BiddingManager.getInstance().reportBidImpression(this.adWrapper.getBaseAdAdapter().bidPayload);
                AdTracker.getInstance().reportImpression(this.adWrapper.getBaseAdAdapter().getTrackerInfo());
            }
            // A listener exception during rendering is swallowed, so the impression stays recorded
            // and reported.
            try {
                if (this.baseAd != null && this.eventListener != null) {
                    this.eventListener.onAdRender(view);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Public click handler that asks the base ad, if any, to report a dislike click; destroy sets
     * this field to null.
     */
    public View.OnClickListener dislikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (NativeAdWrapper.this.baseAd != null) {
                NativeAdWrapper.this.baseAd.notifyAdDislikeClick();
            }
        }
    };
}
