/*
 * Holds the content of a native ad (title, description, image and video URLs, call-to-action text,
 * source, ad-choice icon and an optional star rating), filled through setters and read through the
 * NativeAdBase getters it overrides. An AdExtraInfo, usually made with its nested builder, carries
 * the layout view ids, the clickable views and one click view. bindDislikeListener stores a
 * listener and, if extra info with a click view is already set, attaches it to that view. So
 * setExtraInfo has to come before bindDislikeListener for the listener to reach a view. destroy
 * drops both the listener and the extra info held here.
 */
package evlenia;

import android.view.View;

import java.util.List;

public class CustomNativeAd extends NativeAdBase {
    /**
     * setStarRating compares against the literals 0.0 and 5.0 rather than these two constants, so
     * a change to either bound has to be made in both places.
     */
    public static final double MAX_STAR_RATING = 5.0;
    public static final double MIN_STAR_RATING = 0.0;
    /**
     * Kept even when no click view exists to receive it, so checkHasCloseViewListener reports
     * whether one was given, not whether it was attached.
     */
    private View.OnClickListener mCloseViewListener;
    /**
     * Supplies the click view that bindDislikeListener attaches to; it is set only through
     * setExtraInfo and cleared by destroy.
     */
    private CustomNativeAd.AdExtraInfo extraInfo;
    private String mTitle;
    private String mDescriptionText;
    private String mIconImageUrl;
    private String mMainImageUrl;
    private List<String> mImageUrlList;
    private String mAdChoiceIconUrl;
    private String mAdFrom;
    private String mCallToAction;
    /**
     * Starts at 0.0 rather than null, so getStarRating returns 0.0 until a rating is set; only
     * setStarRating(null) makes it null.
     */
    private Double mStarRating = 0.0;
    private String mVideoUrl;

    public CustomNativeAd(String method) {
        super(method);
    }

    @Override
    public final void bindDislikeListener(View.OnClickListener listener) {
        // Stored before the null checks, so the listener is remembered even when there is no extra
        // info or no click view to attach it to.
        this.mCloseViewListener = listener;
        // Read at call time only: setExtraInfo does not re-bind, so extra info set after this call
        // never gets the stored listener on its click view.
        CustomNativeAd.AdExtraInfo extraInfo = this.getExtraInfo();
        if (extraInfo != null) {
            View dislikeView = extraInfo.getClickView();
            if (dislikeView != null) {
                dislikeView.setOnClickListener(this.mCloseViewListener);
            }
        }

    }

    @Override
    public void destroy() {
        // After this, checkHasCloseViewListener returns false and getExtraInfo returns null. A
        // view that already received the listener keeps it, since only the references held here
        // are dropped.
        this.mCloseViewListener = null;
        this.extraInfo = null;
    }

    @Override
    public String getTitle() {
        return this.mTitle;
    }

    public final void setTitle(String title) {
        this.mTitle = title;
    }

    @Override
    public String getDescriptionText() {
        return this.mDescriptionText;
    }

    public final void setDescriptionText(String descriptionText) {
        this.mDescriptionText = descriptionText;
    }

    @Override
    public String getIconImageUrl() {
        return this.mIconImageUrl;
    }

    public final void setIconImageUrl(String iconImageUrl) {
        this.mIconImageUrl = iconImageUrl;
    }

    @Override
    public String getMainImageUrl() {
        return this.mMainImageUrl;
    }

    public final void setMainImageUrl(String imageUrl) {
        this.mMainImageUrl = imageUrl;
    }

    public final List<String> getImageUrlList() {
        // Returns the stored list itself with no copy, so changes a caller makes to it show up
        // here too.
        return this.mImageUrlList;
    }

    public final void setImageUrlList(List<String> imageUrlList) {
        this.mImageUrlList = imageUrlList;
    }

    @Override
    public float getMediaRatio() {
        return 0.0F;
    }

    @Override
    public final String getAdChoiceIconUrl() {
        return this.mAdChoiceIconUrl;
    }

    public final void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.mAdChoiceIconUrl = adChoiceIconUrl;
    }

    @Override
    public String getAdFrom() {
        return this.mAdFrom;
    }

    public final void setAdFrom(String adFrom) {
        this.mAdFrom = adFrom;
    }

    @Override
    public String getCallToActionText() {
        return this.mCallToAction;
    }

    public final void setCallToActionText(String callToAction) {
        this.mCallToAction = callToAction;
    }

    // Values outside 0..5 are ignored; null clears the rating.
    public final void setStarRating(Double starRate) {
        // An explicit null clears the rating. It differs from 0.0, which is a valid in-range
        // value.
        if (starRate == null) {
            this.mStarRating = null;
        } else if (starRate >= 0.0 && starRate <= 5.0) {
            this.mStarRating = starRate;
        }

    }

    public final Double getStarRating() {
        return this.mStarRating;
    }

    @Override
    public void clear(View view) {
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public boolean isInstallAd() {
        return true;
    }

    @Override
    public View getCustomAdContainer(ContainerOptions container) {
        return null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    public AdExtraInfo getExtraInfo() {
        return this.extraInfo;
    }

    @Override
    public void setExtraInfo(AdExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final String getVideoUrl() {
        return this.mVideoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.mVideoUrl = videoUrl;
    }

    public final boolean checkHasCloseViewListener() {
        // Becomes true as soon as bindDislikeListener receives a non-null listener, whether or not
        // a click view got it, and false again after destroy.
        return this.mCloseViewListener != null;
    }

    /**
     * Each of the ten fields is public and also reachable through its getter and setter. Ids never
     * set stay 0, and the click view and clickable list stay null.
     */
    public static class AdExtraInfo {
        public View clickView;
        public int titleViewId;
        public int descriptionViewId;
        public int iconViewId;
        public int adChoiceViewId;
        public List<View> clickableViews;
        public int callToActionViewId;
        public int mainImageViewId;
        public int adViewId;
        public int bodyViewId;

        /**
         * These static helpers only forward to the matching final setters; build uses them to copy
         * each builder field onto a new instance.
         */
        public static void applyTitleViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setTitleViewId(viewId);
        }

        public static void applyDescriptionViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setDescriptionViewId(viewId);
        }

        public static void applyIconViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setIconViewId(viewId);
        }

        public static void applyAdChoiceViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setAdChoiceViewId(viewId);
        }

        public static void applyAdViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setAdViewId(viewId);
        }

        public static void applyCallToActionViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setCallToActionViewId(viewId);
        }

        public static void applyBodyViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setBodyViewId(viewId);
        }

        public static void applyClickableViews(CustomNativeAd.AdExtraInfo info, List views) {
            info.setClickableViews(views);
        }

        public static void applyMainImageViewId(CustomNativeAd.AdExtraInfo info, int viewId) {
            info.setMainImageViewId(viewId);
        }

        public static void applyClickView(CustomNativeAd.AdExtraInfo info, View view) {
            info.setClickView(view);
        }

        public int getTitleViewId() {
            return this.titleViewId;
        }

        public final void setTitleViewId(int titleViewId) {
            this.titleViewId = titleViewId;
        }

        public int getDescriptionViewId() {
            return this.descriptionViewId;
        }

        public final void setDescriptionViewId(int descriptionViewId) {
            this.descriptionViewId = descriptionViewId;
        }

        public int getIconViewId() {
            return this.iconViewId;
        }

        public final void setIconViewId(int iconViewId) {
            this.iconViewId = iconViewId;
        }

        public int getAdChoiceViewId() {
            return this.adChoiceViewId;
        }

        public final void setAdChoiceViewId(int adChoiceViewId) {
            this.adChoiceViewId = adChoiceViewId;
        }

        public int getAdViewId() {
            return this.adViewId;
        }

        public final void setAdViewId(int adViewId) {
            this.adViewId = adViewId;
        }

        public int getCallToActionViewId() {
            return this.callToActionViewId;
        }

        public final void setCallToActionViewId(int callToActionViewId) {
            this.callToActionViewId = callToActionViewId;
        }

        public int getBodyViewId() {
            return this.bodyViewId;
        }

        public final void setBodyViewId(int bodyViewId) {
            this.bodyViewId = bodyViewId;
        }

        public List<View> getClickableViews() {
            return this.clickableViews;
        }

        public final void setClickableViews(List<View> clickableViews) {
            this.clickableViews = clickableViews;
        }

        public int getMainImageViewId() {
            return this.mainImageViewId;
        }

        public final void setMainImageViewId(int mainImageViewId) {
            this.mainImageViewId = mainImageViewId;
        }

        public View getClickView() {
            return this.clickView;
        }

        public final void setClickView(View clickView) {
            this.clickView = clickView;
        }

        public AdExtraInfo() {
        }

        /**
         * Mirrors the ten fields of AdExtraInfo. Each with-method sets one field and returns the
         * same builder, so calls can be chained before build.
         */
        public static class AdExtraInfoBuilder {
            public View clickView;
            public int titleViewId;
            public int descriptionViewId;
            public int iconViewId;
            public int adChoiceViewId;
            public List<View> clickableViews;
            public int callToActionViewId;
            public int mainImageViewId;
            public int adViewId;
            public int bodyViewId;

            public AdExtraInfoBuilder() {
            }

            /**
             * Makes a fresh AdExtraInfo on each call and copies all ten fields. The builder is not
             * reset, so calling build twice gives two separate objects with the same values.
             */
            public CustomNativeAd.AdExtraInfo build() {
                CustomNativeAd.AdExtraInfo extraInfo = new CustomNativeAd.AdExtraInfo();
                applyTitleViewId(extraInfo, this.titleViewId);
                applyDescriptionViewId(extraInfo, this.descriptionViewId);
                applyIconViewId(extraInfo, this.iconViewId);
                applyAdChoiceViewId(extraInfo, this.adChoiceViewId);
                applyAdViewId(extraInfo, this.adViewId);
                applyCallToActionViewId(extraInfo, this.callToActionViewId);
                applyBodyViewId(extraInfo, this.bodyViewId);
                applyMainImageViewId(extraInfo, this.mainImageViewId);
                // The list is handed over by reference, so every AdExtraInfo built from this
                // builder shares the same clickableViews list and click view.
                applyClickableViews(extraInfo, this.clickableViews);
                applyClickView(extraInfo, this.clickView);
                return extraInfo;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withTitleViewId(int titleViewId) {
                this.titleViewId = titleViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withDescriptionViewId(int descriptionViewId) {
                this.descriptionViewId = descriptionViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withIconViewId(int iconViewId) {
                this.iconViewId = iconViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withAdChoiceViewId(int adChoiceViewId) {
                this.adChoiceViewId = adChoiceViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withCallToActionViewId(int callToActionViewId) {
                this.callToActionViewId = callToActionViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withBodyViewId(int bodyViewId) {
                this.bodyViewId = bodyViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withMainImageViewId(int mainImageViewId) {
                this.mainImageViewId = mainImageViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withAdViewId(int adViewId) {
                this.adViewId = adViewId;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withClickableViews(List<View> clickableViews) {
                this.clickableViews = clickableViews;
                return this;
            }

            public CustomNativeAd.AdExtraInfo.AdExtraInfoBuilder withClickView(View clickView) {
                this.clickView = clickView;
                return this;
            }
        }
    }
}
