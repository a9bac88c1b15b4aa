/*
 * Shows a native ad card in a news list, hidden until an ad is ready and then filled with a
 * freshly inflated ad layout. The constructor hides the card and preloads an ad. showAd asks for
 * the card to be displayed, either at once when an ad is already available or later from the load
 * callback. The ad key comes from a new NativeConfig at each use. The callback reaches the card
 * only through a SoftReference, so a pending load does not keep the view in memory.
 */
package com.peltalio.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltalio.browser.R;

import evlenia.AdLoadCallback;
import evlenia.AppEnvironment;
import evlenia.ImageRequest;
import evlenia.ImageLoadHelper;
import evlenia.ImageManager;
import evlenia.NativeConfig;

import java.lang.ref.SoftReference;

public class ItemNewsNativeAdCardView extends FrameLayout {
    public ViewGroup adContainer;

    public ItemNewsNativeAdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.gf, this);

        adContainer = findViewById(R.id.zu);
        setVisibility(View.GONE);
        preloadAd(); // 预加载原生广告
    }

    /**
     * Static nested class, so unlike an anonymous callback it holds no implicit reference to the
     * card; the card is reached only through viewRef.
     */
    public static final class AdVisibilityCallback extends AdLoadCallback {
        public SoftReference<ItemNewsNativeAdCardView> viewRef;
        public final boolean showOnLoad;

        public AdVisibilityCallback(boolean showOnLoad, ItemNewsNativeAdCardView view) {
            this.viewRef = new SoftReference<>(view);
            this.showOnLoad = showOnLoad;
        }

        @Override
        public void onFailedToLoad(String error) {
            super.onFailedToLoad(error);
            // viewRef is public and not final, so it may be null; in that case the callback does
            // nothing.
            if (viewRef == null) {
                return;
            }
            ItemNewsNativeAdCardView nativeAd = viewRef.get();
            // The referent was cleared by the garbage collector, so there is no card left to hide.
            if (nativeAd == null) {
                return;
            }
            nativeAd.setVisibility(View.GONE);
        }

        @Override
        public void onLoaded(String msg) {
            super.onLoaded(msg);
            if (viewRef == null) {
                return;
            }
            ItemNewsNativeAdCardView nativeAd = viewRef.get();
            if (nativeAd == null) {
                return;
            }
            // showOnLoad is false for a preload, so the ad is only fetched and the card stays
            // hidden.
            if (showOnLoad) {
                nativeAd.setVisibility(View.VISIBLE);
                nativeAd.renderAd();
            }
        }
    }

    // 加载原生广告
    public void loadAd(boolean showOnLoad) {
        try {
            // The key is taken from a new NativeConfig for this check, for the load below and
            // again in renderAd.
            if (!ImageLoadHelper.getInstance().exists(new NativeConfig().trbews())) {
                ImageLoadHelper.getInstance().loadWithCallback(new NativeConfig().trbews(), null, new AdVisibilityCallback(showOnLoad, this));
            } else if (showOnLoad) {
                setVisibility(View.VISIBLE);
                renderAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageRequest bindAdView(ViewGroup layout) {
        // The frame is taken out of its parentless inflated root so that it can be added to the
        // container without an IllegalStateException.
        View inflate = LayoutInflater.from(AppEnvironment.application).inflate(R.layout.ar, null);
        View adFrame = inflate.findViewById(R.id.bi);
        if (adFrame.getParent() != null) {
            ((ViewGroup) adFrame.getParent()).removeView(adFrame);
        }
        // Removing old children first means rendering again replaces the ad instead of adding a
        // second one.
        layout.removeAllViews();
        layout.addView(adFrame);
        // The builder maps child view ids in the frame to the fields the loader fills.
        return new ImageRequest.Builder(adFrame)
                .setTitleViewId(R.id.bk)
                .setBodyViewId(R.id.bj)
                .setCallToActionViewId(R.id.bh)
                .setSourceType(R.id.gr)
                .setIconViewId(R.id.be)
                .setRotation(R.id.bg)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
    }

    // 显示广告
    public void renderAd() {
        // The container is rebuilt through bindAdView on every call, so any ad shown before is
        // dropped.
        ImageManager.getInstance().load(
                new NativeConfig().trbews(), bindAdView(adContainer),
                null);
    }

    /**
     * Final because it runs from the constructor, so an override could not run before the subclass
     * has finished setting up.
     */
    public final void preloadAd() {
        loadAd(false);
    }

    /**
     * Unlike HomeNativeAdCardView.showAd, this loads without a consent check and without recording
     * a visibility flag.
     */
    public void showAd() {
        loadAd(true);
    }
}
