/*
 * Wraps a Google Mobile Ads native ad so it can be served through NativeAdBase. loadAd builds
 * video and native options from the mute flag and mediaRatio. The loader then calls
 * onNativeAdLoaded, which copies headline, body, icon, main image, call to action, rating and
 * advertiser into the base class fields and reports to the listener once. getCustomAdContainer
 * then builds a NativeAdView around the caller's layout through createAdView and populateViews,
 * which register the filled views with the SDK. destroy releases the view, the ad and the
 * listener; createAdView reads mNativeAd without a null check, so it needs a loaded ad.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.Objects;

@SuppressLint("LongLogTag")
public final class AdMobNativeAd extends NativeAdBase implements NativeAd.OnNativeAdLoadedListener {

    public static final String TAG = StringCodec3.decode(new byte[]{}, new byte[]{});
    /**
     * Read only when loadAd builds the video options, so setMute must be called before loadAd to
     * have any effect.
     */
    private boolean isMute;
    /**
     * Passed to NativeAdOptions.setMediaAspectRatio; the four-argument constructor sets it to a
     * code from 1 to 4 based on the ad type, and otherwise it stays 0.
     */
    public int mediaRatio = 0;


    public volatile NativeAd mNativeAd;

    public volatile NativeAdView mNativeAdView;

    public volatile AdMediaView mMediaView;

    public Context mContext;

    /**
     * Set to null after the first load success or failure, so each instance reports to its
     * listener at most once.
     */
    public volatile NativeAdListener mCustomNativeListener;


    public AdMobNativeAd(Context context, String placementId, NativeAdListener listener) {
        super(placementId);
        // The application context is kept instead of the passed one, so the ad holds no reference
        // to an activity.
        mContext = context.getApplicationContext();
        mCustomNativeListener = listener;
    }


    @Override
    public void destroy() {
        // The view is torn down before the ad, and the paid-event listener is detached before the
        // ad is destroyed; a second call finds the fields null and skips both blocks.
        if (mNativeAdView != null) {
            mNativeAdView.destroy();
            mNativeAdView = null;
        }

        mMediaView = null;
        mCustomNativeListener = null;
        mContext = null;

        if (mNativeAd != null) {
            mNativeAd.setOnPaidEventListener(null);
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }


    public View getAdChoiceView() {
        // Null until getCustomAdContainer has stored a view, or when the SDK view has no AdChoices
        // view.
        return mNativeAdView != null ? mNativeAdView.getAdChoicesView() : null;
    }

    @Override

    public View getCustomAdContainer(ContainerOptions rec) {
        // Stored so getAdChoiceView, collectAdViews and destroy can reach it; it is assigned only
        // after createAdView returns.
        mNativeAdView = createAdView(rec);
        mNativeAdView.setTag(StringCodec3.decode(new byte[]{}, new byte[]{}));
        return mNativeAdView;
    }


    @Override
    public float getMediaRatio() {
        // Gives 0 before a load or when the ad has no media content.
        if (mNativeAd != null && mNativeAd.getMediaContent() != null) {
            return mNativeAd.getMediaContent().getAspectRatio();
        }
        return 0f;
    }

    public void loadAd(Context context) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(isMute)
                .build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(mediaRatio)
                .setRequestMultipleImages(false)
                .build();
        // Successful loads go to this instance's onNativeAdLoaded, while failures, clicks and
        // impressions go to the anonymous AdListener.
        AdLoader adLoader = new AdLoader.Builder(context.getApplicationContext(), mPlacementId).forNativeAd(this).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (mCustomNativeListener != null) {
                    mCustomNativeListener.onAdFailedToLoad2(loadAdError.getCode(), loadAdError.getMessage());
                }
                // Cleared after reporting, so a later load callback cannot reach the listener
                // again.
                mCustomNativeListener = null;
            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                notifyAdImpression();
            }
        }).withNativeAdOptions(nativeAdOptions).build();
        // The request runs asynchronously, and its result arrives through the callbacks registered
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        this.mNativeAd = nativeAd;

        this.mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
            }
        });
        // Any exception from the SDK getters or the requireNonNull checks is swallowed. Fields set
        // before the failure keep their values, and the listener is still told the ad loaded.
        try {
            setTitle(this.mNativeAd.getHeadline());
            setDescriptionText(this.mNativeAd.getBody());
            if (this.mNativeAd.getIcon() != null && this.mNativeAd.getIcon().getUri() != null) {
                setIconImageUrl(this.mNativeAd.getIcon().getUri().toString());
            }
            // Only the first image is used, which matches setRequestMultipleImages(false) in
            // loadAd.
            if (this.mNativeAd.getImages().size() > 0 && this.mNativeAd.getImages().get(0).getUri() != null) {
                Uri temp = this.mNativeAd.getImages().get(0).getUri();
                Objects.requireNonNull(temp);
                String url = temp.toString();
                setMainImageUrl(url);
            }
            setCallToActionText(this.mNativeAd.getCallToAction());
            // A missing rating is stored as 5.0.
            setStarRating(this.mNativeAd.getStarRating() == null ? 5d : this.mNativeAd.getStarRating());
            setAdFrom(this.mNativeAd.getAdvertiser());
            MediaContent mediaContent = this.mNativeAd.getMediaContent();
            // The source type records whether the media content carries a video or not.
            if (Objects.requireNonNull(mediaContent).getVideoController().hasVideoContent()) {
                mAdSourceType = StringCodec3.decode(new byte[]{}, new byte[]{});
            } else {
                mAdSourceType = StringCodec3.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore) {

        }
        // This runs even when copying the fields threw, so the listener may receive a partly
        // filled ad.
        if (mCustomNativeListener != null) {
            mCustomNativeListener.onAdLoaded(this);
        }
        mCustomNativeListener = null;
    }

    /**
     * Text is set only when the holder has the view and the value is non-empty, but all five asset
     * views are registered with the SDK view even when null.
     */
    public final void populateViews(@NonNull ItemViewHolder itemViewHolder, NativeAdView adView) {

        // A new media view is built on each call and given the aspect ratio of the loaded media
        // content.
        if (itemViewHolder.adContainer != null) {
            itemViewHolder.adContainer.removeAllViews();
            AdMediaView mediaView = new AdMediaView(mContext);
            mediaView.setAspectRatio(getMediaRatio());
            // For the matching ad type no cover image URL is passed. Otherwise the main image is
            // shown fit-to-center, and the cover image is registered as the image asset.
            if (StringCodec3.decode(new byte[]{}, new byte[]{}) == getAdType()) {
                itemViewHolder.setContentWithScale(mediaView, null);
            } else {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                itemViewHolder.setContentWithScale(mediaView, getMainImageUrl());
                adView.setImageView(itemViewHolder.coverImage);
            }
            adView.setMediaView(mediaView);
            // Needs mNativeAd to be set; the media content is attached only after the media view
            // is registered.
            adView.getMediaView().setMediaContent(mNativeAd.getMediaContent());
        }
        if (itemViewHolder.imageView != null) {
            // The SDK's icon drawable is used only when no icon URL was copied; otherwise the URL
            // is loaded, even if it is empty.
            if (TextUtils.isEmpty(getIconImageUrl()) && mNativeAd.getIcon() != null && mNativeAd.getIcon().getDrawable() != null) {
                itemViewHolder.setDrawable(mNativeAd.getIcon().getDrawable());
            } else {
                itemViewHolder.loadImage(getIconImageUrl());
            }
        }
        if (itemViewHolder.titleView != null && !TextUtils.isEmpty(getTitle())) {
            itemViewHolder.titleView.setText(getTitle());
        }
        if (itemViewHolder.subtitleView != null && !TextUtils.isEmpty(getDescriptionText())) {
            itemViewHolder.subtitleView.setText(getDescriptionText());
        }
        if (itemViewHolder.sourceView != null && !TextUtils.isEmpty(getCallToActionText())) {
            itemViewHolder.sourceView.setText(getCallToActionText());
        }
        if (itemViewHolder.badgeView != null && !TextUtils.isEmpty(getAdFrom())) {
            itemViewHolder.badgeView.setText(getAdFrom());
        }
        // getAdChoiceView reads mNativeAdView, which while createAdView runs still holds the
        // previous view or null, because getCustomAdContainer assigns it only afterwards.
        if (itemViewHolder.mediaContainer != null && getAdChoiceView() != null) {
            itemViewHolder.mediaContainer.addView(getAdChoiceView());
        }
        adView.setHeadlineView(itemViewHolder.titleView);
        adView.setBodyView(itemViewHolder.subtitleView);
        adView.setCallToActionView(itemViewHolder.sourceView);
        adView.setAdvertiserView(itemViewHolder.badgeView);
        adView.setIconView(itemViewHolder.imageView);
    }


    /**
     * Builds a new NativeAdView, hooks video lifecycle callbacks when the ad has video, and moves
     * the caller's root view into it. It then fills and registers the asset views before
     * setNativeAd binds the ad to them.
     */
    public final NativeAdView createAdView(ContainerOptions rec) {
        NativeAdView adView = new NativeAdView(mContext);
        MediaContent mediaContent = mNativeAd.getMediaContent();
        VideoController videoController = Objects.requireNonNull(mediaContent).getVideoController();
        if (videoController.hasVideoContent()) {
            // Only start and end are forwarded to the base class; the other overrides only call
            // through to the defaults.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                    notifyAdVideoEnd();
                }

                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    notifyAdVideoStart();
                }

                @Override
                public void onVideoMute(boolean b) {
                    super.onVideoMute(b);
                }

                @Override
                public void onVideoPause() {
                    super.onVideoPause();
                }

                @Override
                public void onVideoPlay() {
                    super.onVideoPlay();
                }
            });
        }
        rec.containerView.setTag(StringCodec3.decode(new byte[]{}, new byte[]{}));
        ItemViewHolder viewHolder = null;
        try {
            viewHolder = ItemViewHolder.bind(rec.containerView, rec);
        } catch (ClassCastException ignore) {

        }
        //noinspection ConstantConditions
        ViewGroup viewParent = (ViewGroup) viewHolder.rootView.getParent();
        // A view can have only one parent, so the root is detached from its current parent before
        // it is added to the ad view.
        if (viewParent != null) {
            viewParent.removeView(viewHolder.rootView);
        }
        adView.addView(viewHolder.rootView);
        populateViews(viewHolder, adView);
        adView.setNativeAd(mNativeAd);
        ((ViewGroup) viewHolder.rootView.getParent()).setTag(StringCodec3.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

    /**
     * Walks the tree depth-first, collecting each ImageView and matching text views against the
     * headline, body and call to action to register them on mNativeAdView. For example, a TextView
     * whose text equals the headline becomes the headline view. mMediaView itself is not descended
     * into.
     */
    public final void collectAdViews(List<View> adViews, View view) {
        String viewText;

        if ((view instanceof ViewGroup) && view != mMediaView) {
            ViewGroup adViewGroup = (ViewGroup) view;
            for (int i = 0; i < adViewGroup.getChildCount(); i++) {
                collectAdViews(adViews, adViewGroup.getChildAt(i));
            }
        } else if (view instanceof ImageView) {
            adViews.add(view);
        } else {
            // Button extends TextView, so both branches read the text the same way; any other view
            // compares as an empty string.
            if (view instanceof Button) {
                viewText = ((Button) view).getText().toString();
            } else if (view instanceof TextView) {
                viewText = ((TextView) view).getText().toString();
            } else {
                viewText = "";
            }
            if (mNativeAd != null && mNativeAdView != null) {
                if (viewText.equals(mNativeAd.getHeadline())) {
                    mNativeAdView.setHeadlineView(view);
                }

                if (viewText.equals(mNativeAd.getBody())) {
                    mNativeAdView.setBodyView(view);
                }

                if (viewText.equals(mNativeAd.getCallToAction())) {
                    mNativeAdView.setCallToActionView(view);
                }
            }
        }
    }

    /**
     * Each instance calls at most one of these methods, because the ad drops the listener after
     * reporting.
     */
    public interface NativeAdListener {

        void onAdFailedToLoad2(int errorCode, String errorMessage);

        void onAdLoaded(NativeAdBase NativeAdBase);

    }

    /**
     * An empty or null type leaves mediaRatio at 0, and a type that matches none of the four
     * values also gives 0.
     */
    public AdMobNativeAd(Context context, String adType, String unitId, NativeAdListener listener) {
        this(context, unitId, listener);
        if (!TextUtils.isEmpty(adType)) {
            if (adType.equals(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
                mediaRatio = 1;
            } else if (adType.equals(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
                mediaRatio = 2;
            } else if (adType.equals(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
                mediaRatio = 3;
            } else if (adType.equals(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
                mediaRatio = 4;
            } else {
                mediaRatio = 0;
            }
        }

    }

    @Override
    public boolean isInstallAd() {
        // An ad that names a store counts as an install ad; this is false before a load.
        return mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getStore());
    }

    /**
     * Takes effect only on the next loadAd call.
     */
    public void setMute(boolean mb) {
        isMute = mb;
    }
}
