package evlenia;

import android.view.View;

/**
 * A loaded native ad of one network (AdMobNativeAd...): the creative's texts and image urls that
 * the network's ad fills in, the view it builds into the layout the app hands in, and its click,
 * impression and video events handed on to the app's listener (NativeAdWrapper).
 */
public abstract class NativeAdBase extends PlacementAd {
    public String mAdSourceType;
    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private String callToActionText;
    private String adFrom;
    private Double starRating;
    private NativeEventListener nativeEventListener;

    public interface NativeEventListener {
        void onImpression();

        void onClick(View view);

        void onDislike();

        void onItemSelected(int i);

        void onVideoStart();

        void onStateChanged(boolean enabled);

        void onAdClose();
    }

    public NativeAdBase(String placementId) {
        super(placementId);
    }

    public abstract View getCustomAdContainer(ContainerOptions container);

    public float getMediaRatio() {
        return 0f;
    }

    public boolean isInstallAd() {
        return false;
    }

    public String getAdType() {
        return mAdSourceType;
    }

    public void setNativeEventListener(NativeEventListener listener) {
        this.nativeEventListener = listener;
    }

    public final void notifyAdClicked() {
        if (nativeEventListener != null) {
            nativeEventListener.onClick(null);
        }
    }

    public final void notifyAdImpression() {
        if (nativeEventListener != null) {
            nativeEventListener.onImpression();
        }
    }

    public final void notifyAdVideoStart() {
        if (nativeEventListener != null) {
            nativeEventListener.onVideoStart();
        }
    }

    /** The app's listener has no video-end event: nothing to hand on. */
    public final void notifyAdVideoEnd() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public Double getStarRating() {
        return starRating;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    /** The view hooks a network's native ad may take (CustomNativeAd): none by default. */
    public void bindDislikeListener(View.OnClickListener listener) {
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public void clear(View view) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setExtraInfo(CustomNativeAd.AdExtraInfo extraInfo) {
    }
}
