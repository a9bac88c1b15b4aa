/*
 * Wraps an Audience Network NativeAd as a NativeAdBase. loadAd creates the ad, passes the bid
 * markup when a payload is given, and relays a load or error result to a listener that is then
 * dropped; click and impression events go to the base class notifiers. getCustomAdContainer builds
 * one NativeAdLayout around the caller's view and caches it. It fills text, icon, ad choices and
 * media views from the ad, then registers clickable views on the main thread. destroy unregisters
 * and destroys the ad.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAd extends NativeAdBase {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context mContext;
    /**
     * Set to null after onError or after a load that passes the checks, so the caller hears at
     * most one of those outcomes.
     */
    private volatile AdListener2 mCustomNativeListener;
    private final String mUnitId;
    /**
     * Built by the first getCustomAdContainer call and returned unchanged by later calls.
     */
    private volatile NativeAdLayout mNativeAdLayout;
    private MediaView mNativeMediaView;
    private volatile NativeAd mNativeAd;
    private boolean isMute = false;
    private final BiddingResult bidPayload;

    public FacebookNativeAd(Context context, String unitId, BiddingResult payload, AdListener2 customNativeListener) {
        super(unitId);
        mContext = context;
        mUnitId = unitId;
        bidPayload = payload;
        mCustomNativeListener = customNativeListener;
    }

    public void loadAd(Context context) {
        // Each call replaces mNativeAd, so a load callback for an earlier ad fails the identity
        // check in onAdLoaded.
        mNativeAd = new NativeAd(context, mUnitId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError error) {

                if (mCustomNativeListener != null) {

                    mCustomNativeListener.onError3(error.getErrorCode(), error.getErrorMessage());
                }

                // Cleared even when no listener was set, so a later callback is not relayed.
                mCustomNativeListener = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Ignores a load for any ad other than the current mNativeAd, for example one
                // replaced by a second loadAd call.
                if (mNativeAd == null || mNativeAd != ad) {

                    return;
                }

                mNativeAd.unregisterView();

                // Check if nativeAd has been loaded successfully
                if ((!mNativeAd.isAdLoaded()) || mNativeAd.isAdInvalidated()) {

                    // An unusable load returns without notifying or clearing the listener, so a
                    // later onError can still reach the caller.
                    return;
                }

                if (mCustomNativeListener != null) {

                    mCustomNativeListener.onAdLoaded2(FacebookNativeAd.this);
                }

                mCustomNativeListener = null;
            }

            @Override
            public void onAdClicked(Ad ad) {

                notifyAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                notifyAdImpression();
            }
        };


        // withBid gets the payload's adm markup when a payload was given, otherwise null.
        mNativeAd.loadAd(
                mNativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withBid(bidPayload == null ? null : bidPayload.adm)
                        .build());
    }

    @Override
    public void destroy() {
        if (mNativeMediaView != null) {

            mNativeMediaView.destroy();
        }

        if (mNativeAd != null) {

            mNativeAd.unregisterView();
            mNativeAd.destroy();
        }
    }

    @Override
    public float getMediaRatio() {
        return super.getMediaRatio();
    }

    @Override
    public boolean isInstallAd() {
        // True only while the ad exists, has loaded and has not been invalidated.
        return mNativeAd != null && mNativeAd.isAdLoaded() && (!mNativeAd.isAdInvalidated());
    }

    @Override
    public View getCustomAdContainer(ContainerOptions containerOptions) {
        // Only the first call uses containerOptions. Later calls return the cached layout whatever
        // options they pass.
        if (mNativeAdLayout == null) {

            mNativeAdLayout = createAdLayout(containerOptions);
            mNativeAdLayout.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mNativeAdLayout;
    }

    public void setMute(boolean mute) {

        this.isMute = mute;
    }

    public interface AdListener2 {

        void onAdLoaded2(NativeAdBase nativeAd);
        void onError3(int errorCode, String err);
    }

    public final NativeAdLayout createAdLayout(ContainerOptions containerOptions) {

        // A layout is returned even when binding fails. A ClassCastException from
        // ItemViewHolder.bind leaves the holder null and the layout empty.
        NativeAdLayout result = new NativeAdLayout(mContext);

        containerOptions.containerView.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ItemViewHolder itemViewHolder = null;
        try {
            itemViewHolder = ItemViewHolder.bind(containerOptions.containerView, containerOptions);
        } catch (ClassCastException e) {
            // The view has another type; the layout stays empty.
        }

        if (itemViewHolder != null) {

            // Add the Ad view into the ad container.
            NativeAdLayout nativeAdLayout = result;

            // An Android view can have only one parent, so the root view is removed from its
            // current parent before it is added to the new layout.
            if (itemViewHolder.rootView.getParent() != null) {

                ViewGroup parent = ((ViewGroup) itemViewHolder.rootView.getParent());
                parent.removeView(itemViewHolder.rootView);
                parent.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            nativeAdLayout.addView(itemViewHolder.rootView);

            // The views are filled from mNativeAd as it stands at this moment, not from an ad
            // captured earlier.
            fillAdViews(itemViewHolder, mNativeAd, nativeAdLayout);
        }

        return result;
    }

    public final void fillAdViews(ItemViewHolder itemViewHolder, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {

        List<View> clickableViews = new ArrayList<>();

        if (itemViewHolder.imageView != null || itemViewHolder.imageView != null) {

            // Prefers the base class icon URL. The ad's own icon URL is used only when that one is
            // empty and the ad supplies an icon URL; otherwise loadImage gets the base URL even if
            // it is empty.
            if (TextUtils.isEmpty(getIconImageUrl()) && mNativeAd.getAdIcon() != null
                    && mNativeAd.getAdIcon().getUrl() != null) {

                itemViewHolder.loadImage(mNativeAd.getAdIcon().getUrl());
            } else {

                itemViewHolder.loadImage(getIconImageUrl());
            }
        }

        if (itemViewHolder.badgeView != null) {

            itemViewHolder.badgeView.setText(nativeAd.getAdvertiserName());
        }

        if (itemViewHolder.titleView != null) {

            itemViewHolder.titleView.setText(nativeAd.getSponsoredTranslation());
        }

        if (itemViewHolder.mediaContainer != null) {
            // The options view replaces everything in mediaContainer only when the ad has an ad
            // choices icon; otherwise the container is left as it was.
            if (mNativeAd.getAdChoicesIcon() != null) {
                AdOptionsView adOptionsView = new AdOptionsView(mContext, mNativeAd, nativeAdLayout);
                itemViewHolder.mediaContainer.removeAllViews();
                itemViewHolder.mediaContainer.addView(adOptionsView, 0);
            }
        }

        // Create native UI using the ad metadata.
        MediaView mediaView = new MediaView(mContext);

        if (itemViewHolder.adContainer != null) {

            // adContainer is emptied first, and then the new MediaView goes to setContentWithScale
            // with a null second argument.
            itemViewHolder.adContainer.removeAllViews();
            itemViewHolder.setContentWithScale(mediaView, null);
        }

        if (itemViewHolder.descriptionView != null) {
            itemViewHolder.descriptionView.setText(nativeAd.getAdSocialContext());
        }

        if (itemViewHolder.subtitleView != null) {

            itemViewHolder.subtitleView.setText(nativeAd.getAdBodyText());
        }

        // Set the Text.
        if (itemViewHolder.sourceView != null) {

            // INVISIBLE keeps the view's space in the layout, and the view stays in the clickable
            // list even when the ad has no call to action.
            itemViewHolder.sourceView.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            itemViewHolder.sourceView.setText(nativeAd.getAdCallToAction());
            clickableViews.add(itemViewHolder.sourceView);
        }

        // Register the CTA button to listen for clicks.
        BrowserApp.getInstance().postToMain(() -> registerClickableViews(clickableViews, nativeAd, nativeAdLayout, mediaView, itemViewHolder));
    }

    /**
     * The list holds at most the sourceView, so it is empty only when the holder has none; in that
     * case the overload without a list is used. Both overloads receive the layout, the media view
     * and the icon view.
     */
    public static void registerClickableViews(List<View> clickableViews, NativeAd nativeAd, NativeAdLayout nativeAdLayout, MediaView mediaView, ItemViewHolder itemViewHolder) {

        if (clickableViews.isEmpty()) {

            nativeAd.registerViewForInteraction(nativeAdLayout, mediaView, itemViewHolder.imageView);
        } else {

            nativeAd.registerViewForInteraction(nativeAdLayout, mediaView, itemViewHolder.imageView, clickableViews);
        }
    }
}
