/*
 * Loads one AdMob native ad and shows it inside the caller's own layout. loadAd builds the request
 * from startMuted, mediaAspectRatio and requestExtras, so those must be set before it runs.
 * onNativeAdLoaded copies the ad's headline, body, icon, image, call to action, rating, advertiser
 * and a video-or-image flag into the inherited ItemActions fields. It then calls AdapterListener
 * once and clears it; a failed load does the same through onLoadFailed. inflateAdView wraps the
 * caller's overlay view in a NativeAdView and binds the assets, and destroy releases the ad, the
 * views and the listener.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AdmobNativeAdapter extends ItemActions implements NativeAd.OnNativeAdLoadedListener {
    public static final String TAG = "Luna.AdmobNativeAdapter";
    public NativeAdView nativeAdView;
    public MediaView mediaView;
    public Context context;
    public AdapterListener listener;
    public NativeAd nativeAd;
    public boolean startMuted = false;
    /**
     * Stays UNKNOWN unless the four-argument constructor maps a ratio key; loadAd passes it to
     * NativeAdOptions.
     */
    public int mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;

    public String adUnitId;

    /**
     * Delegates to the three-argument constructor first. A null or empty key leaves UNKNOWN, and
     * so does any key the switch does not list; for example "media_ratio_portrait" gives
     * NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT.
     */
    public AdmobNativeAdapter(Context context, String mediaRatioString, String builtId, AdapterListener listener) {
        this(context, builtId, listener);

        if (!TextUtils.isEmpty(mediaRatioString)) {
            switch (mediaRatioString) {
                case "media_ratio_square":
                    mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE;
                    break;
                case "media_ratio_landscape":
                    mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE;
                    break;
                case "media_ratio_portrait":
                    mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT;
                    break;
                case "media_ratio_any":
                    mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY;
                    break;
                default:
                    mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
            }
        }
    }


    public AdmobNativeAdapter(Context context, String builtId, AdapterListener listener) {
        // Only the application context is kept, so the adapter never holds an Activity; destroy
        // sets it to null.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.adUnitId = builtId;
    }

    @Override
    public float getAspectRatio() {
        // Returns 0 until an ad with media content has loaded; MediaView sizing uses this value.
        if (nativeAd != null && nativeAd.getMediaContent() != null) {
            return nativeAd.getMediaContent().getAspectRatio();
        }
        return 0;
    }

    @Override
    public boolean hasStore() {
        // createAdView uses this to decide whether the call-to-action view is shown.
        return nativeAd != null && !TextUtils.isEmpty(nativeAd.getStore());
    }

    /**
     * Filled lazily by getResponseId. Because an empty value counts as not cached, a null or empty
     * result from the tracker is asked for again on the next call.
     */
    public volatile String responseId;

    public String getResponseId() {
        if (nativeAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(responseId)) {
            responseId = ResponseTracker.getInstance().getResponseId(adUnitId, nativeAd.getResponseInfo());
        }
        return responseId;
    }


    @Override
    public void registerViews(View container, List<View> clickableViews, FrameLayout.LayoutParams params) {
        ArrayList<View> adImageViews = new ArrayList<>();
        for (View view : clickableViews) {
            String adText = "";
            if (view instanceof ImageView) {
                adImageViews.add(view);
                continue;
            } else if (view instanceof Button) {
                adText = ((Button) view).getText().toString();
            } else if (view instanceof TextView) {
                adText = ((TextView) view).getText().toString();
            }

            if (nativeAd != null && nativeAdView != null) {
                if (adText.equals(nativeAd.getHeadline())) {
                    nativeAdView.setHeadlineView(view);
                }
                if (adText.equals(nativeAd.getBody())) {
                    nativeAdView.setBodyView(view);
                }
                if (adText.equals(nativeAd.getCallToAction())) {
                    nativeAdView.setCallToActionView(view);
                }
            }
            String className = view.getClass().getName();
            if (className.equals("ImageView")) {
                nativeAdView.setIconView(view);
            }
            // Taps on a view of this media class are forwarded to mediaView, so the SDK's media
            // view gets the click.
            if (className.equals("org.saturn.stark.openapi.NativeMediaView") && mediaView != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mediaView.performClick();
                    }
                });
            }
        }
        // Only the first two ImageViews are used. With three, index 0 becomes the icon, index 1
        // becomes the image, and the break skips index 2.
        for (int index = 0; index < adImageViews.size(); index++) {
            if (index == 0) {
                if (nativeAdView != null) {
                    nativeAdView.setIconView(adImageViews.get(index));
                }
            }
            if (index == 1) {
                if (nativeAdView != null) {
                    nativeAdView.setImageView(adImageViews.get(index));
                }
                break;
            }
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // The paid-event listener reads this field when the event fires, not when it is
        // registered.
        this.nativeAd = nativeAd;
        this.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                ResponseTracker.getInstance().reportPaidEvent(getAdUnitId(), AdmobNativeAdapter.this.nativeAd.getResponseInfo(), adValue, "");
            }
        });
        // The catch-all lets the listener still be told about the load even if copying a field
        // throws; fields set before the failure stay set.
        try {
            setHeadline(this.nativeAd.getHeadline());
            setBody(this.nativeAd.getBody());
            if (this.nativeAd.getIcon() != null && this.nativeAd.getIcon().getUri() != null) {
                setIconUrl(this.nativeAd.getIcon().getUri().toString());
            }
            // Kept in its own try, so a failing image lookup does not skip the call to action,
            // rating and advertiser below.
            try {
                if (this.nativeAd.getImages().size() > 0 && this.nativeAd.getImages().get(0).getUri() != null) {
                    final Uri imageUri = this.nativeAd.getImages().get(0).getUri();
                    this.setImageUrl(Objects.requireNonNull(imageUri).toString());
                }
            } catch (Exception ignore) {
            }
            this.setCallToAction(this.nativeAd.getCallToAction());
            // An ad with no rating gets 5.
            this.setStarRating(this.nativeAd.getStarRating() == null ? 5d :
                    this.nativeAd.getStarRating());
            this.setAdvertiser(this.nativeAd.getAdvertiser());

            try{
                // mediaType becomes "1" for video and "2" otherwise, and bindAdContent reads it.
                // With no media content, requireNonNull throws, the catch swallows it, and
                // mediaType keeps its old value.
                boolean hasVideoContent = Objects.requireNonNull(this.nativeAd.getMediaContent()).getVideoController().hasVideoContent();
                if(hasVideoContent) {
                    mediaType = "1";
                } else {
                    mediaType = "2";
                }
            } catch (Exception ignore) {
            }
        } catch (Throwable ignore) {
        }

        // The listener is cleared after this call, so a later callback cannot report the same
        // adapter twice.
        if (listener != null) {
            listener.onLoaded(AdmobNativeAdapter.this);
        }
        listener = null;
    }

    @Override
    public View getAdChoicesView() {
        if (nativeAdView != null) {
            return nativeAdView.getAdChoicesView();
        }
        return null;
    }

    @Override
    public void destroy() {
        if (nativeAdView != null) {
            nativeAdView.destroy();
            nativeAdView = null;
        }
        mediaView = null;
        listener = null;
        context = null;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();

        }
        nativeAd = null;
    }

    /**
     * Walks the tree depth first and appends ImageViews in the order they are found. mediaView is
     * treated as a leaf, so its children are not visited. Text leaves get headline, body or
     * call-to-action roles by matching text, as in registerViews.
     */
    public final void collectViews(List<View> collectedViews, View rootView) {
        if (rootView instanceof ViewGroup && rootView != mediaView) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                collectViews(collectedViews, childView);
            }
        } else {
            String adText = "";
            if (rootView instanceof ImageView) {
                collectedViews.add(rootView);
                return;
            } else if (rootView instanceof Button) {
                adText = ((Button) rootView).getText().toString();
            } else if (rootView instanceof TextView) {
                adText = ((TextView) rootView).getText().toString();
            }

            if (nativeAd != null && nativeAdView != null) {
                if (adText.equals(nativeAd.getHeadline())) {
                    nativeAdView.setHeadlineView(rootView);
                }
                if (adText.equals(nativeAd.getBody())) {
                    nativeAdView.setBodyView(rootView);
                }
                if (adText.equals(nativeAd.getCallToAction())) {
                    nativeAdView.setCallToActionView(rootView);
                }
            }
        }
    }

    @Override
    public void bindImageViews(View baseView, FrameLayout.LayoutParams layoutParams) {
        ArrayList<View> adViews = new ArrayList<>();
        collectViews(adViews, nativeAdView);
        for (int i = 0; i < adViews.size(); i++) {
            if (i == 0) {
                nativeAdView.setIconView(adViews.get(i));
            }
            if (i == 1) {
                nativeAdView.setImageView(adViews.get(i));
                break;
            }
        }
    }

    /**
     * Hooks the video start and end callbacks to handleVideoStart and handleVideoEnd. It then
     * moves the caller's layout into a new NativeAdView, binds the assets and attaches the ad.
     */
    public final NativeAdView createAdView(ViewHolder viewHolder) {
        NativeAdView adView = new NativeAdView(context);
        // With no media content, requireNonNull throws and the callbacks are skipped, but the view
        // is still built.
        try {
            VideoController videoController = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                        handleVideoEnd();
                    }

                    @Override
                    public void onVideoMute(boolean isMuted) {
                        super.onVideoMute(isMuted);

                    }

                    @Override
                    public void onVideoPause() {
                        super.onVideoPause();

                    }

                    @Override
                    public void onVideoPlay() {
                        super.onVideoPlay();

                    }

                    @Override
                    public void onVideoStart() {
                        super.onVideoStart();
                        handleVideoStart();
                    }
                });
            }

        } catch (Exception ignored) {
        }
        viewHolder.overlayView.setTag("actual_view");
        NativeViewHolder adHolder = NativeViewHolder.bind(viewHolder.overlayView, viewHolder);
        // A view can have only one parent, so it must be detached before addView or addView
        // throws.
        ViewGroup parent = (ViewGroup) adHolder.rootView.getParent();
        if (parent != null) {
            parent.removeView(adHolder.rootView);
        }
        adView.addView(adHolder.rootView);
        bindAdContent(adHolder, adView);
        // This runs after bindAdContent has set the asset views, so the SDK receives them along
        // with the ad.
        adView.setNativeAd(nativeAd);
        ((ViewGroup) adHolder.rootView.getParent()).setTag("container_view");
        // When the holder is enabled, the call-to-action view is shown only for ads that name a
        // store.
        if (viewHolder.enabled) {
            if (!hasStore())
                adHolder.descriptionView.setVisibility(View.GONE);
            else
                adHolder.descriptionView.setVisibility(View.VISIBLE);

        }
        return adView;
    }

    public volatile String responseKey;

    /**
     * Cached lazily in the same way as getResponseId.
     */
    public String getResponseKey() {
        if (nativeAd == null) {
            return null;
        }
        if (TextUtils.isEmpty(responseKey)) {
            responseKey = ResponseTracker.getInstance().getResponseKey(nativeAd.getResponseInfo());
        }
        return responseKey;
    }

    @Override
    public View inflateAdView(ViewHolder viewHolder) {
        // getAdChoicesView, collectViews, bindImageViews and createMediaView all read the stored
        // nativeAdView.
        nativeAdView = createAdView(viewHolder);
        nativeAdView.setTag("container_view");
        return nativeAdView;
    }

    @Override
    public View createMediaView(Object... viewObjects) {
        // When the ad's extras set the "athena_native" flag, no new MediaView is made and the
        // existing mediaView field is used, even if it is null.
        if (!nativeAd.getExtras().getBoolean("athena_native")) {
            mediaView = new MediaView(context);
        }
        if (nativeAdView != null) {
            nativeAdView.setMediaView(mediaView);
            if (nativeAd != null) {
                nativeAdView.setNativeAd(nativeAd);
            }
        }
        if (mediaView != null) {
            mediaView.rrwsrrtt(getAspectRatio());
        }
        return mediaView;
    }

    public void loadAd(Context context) {
        try {
            // Options are built here from the current field values, so setters called after loadAd
            // have no effect on this request. Only one image is requested, which matches
            // onNativeAdLoaded reading image 0.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(startMuted).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setMediaAspectRatio(mediaAspectRatio)
                    .setRequestMultipleImages(false).build();


            AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), adUnitId)
                    .forNativeAd(this)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Same notify-once-then-clear rule as the success path.
                            if (listener != null) {
                                listener.onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                            }
                            listener = null;
                        }

                        @Override
                        public void onAdClicked() {
                            handleClick();

                        }

                        @Override
                        public void onAdImpression() {
                            // The impression is reported 500 ms after the SDK's callback. new
                            // Handler() binds to the Looper of the thread running this callback.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    handleImpression();
                                }
                            }, 500);
                        }
                    }).withNativeAdOptions(adOptions);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.setHttpTimeoutMillis(NetworkConfig.getInstance().getHttpTimeout());
            // Applied only when the key is present and its value is non-empty. A value that is not
            // a CharSequence makes the cast throw, and the catch below reports it as a load error.
            if (requestExtras != null && requestExtras.containsKey("CONTENT_URL") && !TextUtils.isEmpty((CharSequence) requestExtras.get("CONTENT_URL"))) {
                adRequestBuilder.setContentUrl((String) requestExtras.get("CONTENT_URL"));
            }
            // Used only when the value is a List; its elements are passed through without being
            // checked.
            if (requestExtras != null && requestExtras.containsKey("MULTI_CONTENT_URL") && requestExtras.get("MULTI_CONTENT_URL") != null && requestExtras.get("MULTI_CONTENT_URL") instanceof List) {
                adRequestBuilder.setNeighboringContentUrls((List)requestExtras.get("MULTI_CONTENT_URL"));
            }
            builder.build().loadAd(adRequestBuilder.build());
        } catch (Exception e) {
            // Any exception while building or starting the request is reported as code -10, and
            // the listener is then cleared.
            if (listener != null) {
                listener.onLoadFailed(-10, "load error");
            }
            listener = null;
        }
    }

    /**
     * Puts a fresh MediaView into the media container each time. Video is added without a media
     * config; images use FIT_CENTER plus the config, and the container's ImageView is registered
     * as the image asset. Text views are filled only when the value is non-empty, so empty values
     * leave the layout's own text in place.
     */
    public final void bindAdContent(@NonNull NativeViewHolder nativeAdViewHolder, NativeAdView nativeAdView) {
        if (nativeAdViewHolder.mediaContainer != null) {
            nativeAdViewHolder.mediaContainer.removeAllViews();
            MediaView realAdView = new MediaView(context);
            realAdView.rrwsrrtt(getAspectRatio());
            if ("1" == getMediaType()) {
                nativeAdViewHolder.mediaContainer.addMedia(realAdView, nativeAdViewHolder, null);
            } else {
                realAdView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                nativeAdViewHolder.mediaContainer.addMedia(realAdView, nativeAdViewHolder, getMediaConfig());
                nativeAdView.setImageView(nativeAdViewHolder.mediaContainer.getImageView());
            }

            nativeAdView.setMediaView(realAdView);
            nativeAdView.getMediaView().setMediaContent(this.nativeAd.getMediaContent());
        }
        if (nativeAdViewHolder.iconView != null) {
            // The SDK's icon drawable is used only when there is no icon URL; in every other case
            // Glide loads the URL.
            if (TextUtils.isEmpty(getIconUrl()) && nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                nativeAdViewHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            } else {
                Glide.with(AppManager.getContext())
                        .load(getIconUrl())
                        .into(nativeAdViewHolder.iconView);
            }
        }
        if (nativeAdViewHolder.titleView != null && !TextUtils.isEmpty(getHeadline())) {
            nativeAdViewHolder.titleView.setText(getHeadline());
        }
        if (nativeAdViewHolder.subtitleView != null && !TextUtils.isEmpty(getBody())) {
            nativeAdViewHolder.subtitleView.setText(getBody());
        }
        if (nativeAdViewHolder.descriptionView != null && !TextUtils.isEmpty(getCallToAction())) {
            nativeAdViewHolder.descriptionView.setText(getCallToAction());
        }
        if (nativeAdViewHolder.advertiserView != null && !TextUtils.isEmpty(getAdvertiser())) {
            nativeAdViewHolder.advertiserView.setText(getAdvertiser());
        }
        if (nativeAdViewHolder.adChoicesContainer != null && getAdChoicesView() != null) {
            nativeAdViewHolder.adChoicesContainer.addView(getAdChoicesView());
        }
        // These registrations run even when a holder view is null.
        nativeAdView.setHeadlineView(nativeAdViewHolder.titleView);
        nativeAdView.setBodyView(nativeAdViewHolder.subtitleView);
        nativeAdView.setCallToActionView(nativeAdViewHolder.descriptionView);
        nativeAdView.setAdvertiserView(nativeAdViewHolder.advertiserView);
        nativeAdView.setIconView(nativeAdViewHolder.iconView);
    }

    /**
     * Each load reaches this listener at most once, because the adapter clears it after either
     * callback.
     */
    public interface AdapterListener {
        void onLoaded(ItemActions adapter);

        void onLoadFailed(int errorCode, String errorMsg);
    }

    /**
     * Takes effect only if called before loadAd, because the flag is read while the request is
     * built.
     */
    public void setStartMuted2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public Map<String, Object> requestExtras;

    /**
     * Read by loadAd for the optional CONTENT_URL and MULTI_CONTENT_URL keys; must be set before
     * loadAd.
     */
    public void setRequestExtras(Map<String, Object> requestExtras) {
        this.requestExtras = requestExtras;
    }
}
