/*
 * Shows a native ad card that stays hidden until an ad is ready, then fills its inner container
 * with a freshly inflated ad layout. The constructor hides the card and calls loadAd(false) to
 * fetch an ad in advance. Later, showAd calls loadAd(true), which shows and renders the ad at once
 * if the helper already reports one, or from the load callback when it arrives. A failed load
 * keeps the card gone. adVisible records the last show or hide request.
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
import evlenia.ConsentChecker;
import evlenia.ImageRequest;
import evlenia.ImageLoadHelper;
import evlenia.ImageManager;
import evlenia.StringDecoder;

public class HomeNativeAdCardView extends FrameLayout {
    public ViewGroup adContainer;
    public boolean adVisible;

    public HomeNativeAdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.lf, this);

        adContainer = findViewById(R.id.zu);
        // Start hidden so an empty card takes no space before an ad is available.
        setVisibility(View.GONE);
        preloadAd();
    }

    public void loadAd(boolean firstLoad){
        try {
            if (!firstLoad) {
                ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // With no ad ready, a load is requested and the callback decides visibility; this
            // method returns before the result arrives.
            if (!ImageLoadHelper.getInstance().exists(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ImageLoadHelper.getInstance().loadWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), null, new AdLoadCallback() {
                    @Override
                    public void onFailedToLoad(String error) {
                        super.onFailedToLoad(error);
                        // A failed load hides the card whether or not this was the first load.
                        setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoaded(String msg) {
                        super.onLoaded(msg);
                        // A preload (firstLoad false) only fetches the ad, and the card stays
                        // hidden.
                        if (firstLoad) {
                            setVisibility(View.VISIBLE);
                            renderAd();
                        }
                    }
                });
            }else {
                // An ad is already available, so the card is shown and rendered at once without
                // waiting for a callback.
                if (firstLoad) {
                    setVisibility(View.VISIBLE);
                    renderAd();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public ImageRequest bindAdView(ViewGroup layout) {
        // Inflated without a parent; the frame is then detached from its inflated root, because a
        // View may have only one parent and addView would throw otherwise.
        View inflate = LayoutInflater.from(AppEnvironment.application).inflate(R.layout.ar, null);
        View adFrame = inflate.findViewById(R.id.bi);
        if (adFrame.getParent() != null) {
            ((ViewGroup) adFrame.getParent()).removeView(adFrame);
        }
        // Clearing first makes a repeat render replace the previous ad instead of stacking a
        // second one.
        layout.removeAllViews();
        layout.addView(adFrame);
       // The returned request tells the loader which child views inside the frame receive each
       // part of the ad.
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

    public void showAd() {
        adVisible = true;
        // adVisible is set before this check, so it stays true even when the denied check stops
        // loading.
        if (ConsentChecker.isDenied(10)) {
            return;
        }
        loadAd(true);
    }

    public void hideAd() {
        adVisible = false;
    }

    public void renderAd() {
        // Each call builds a new frame through bindAdView, so the old contents of adContainer are
        // discarded.
        ImageManager.getInstance().load(
                StringDecoder.decode(new byte[]{}, new byte[]{}), bindAdView(adContainer),
                null);
    }

    /**
     * Marked final because the constructor calls it, so a subclass cannot change what runs during
     * construction.
     */
    public final void preloadAd() {
        loadAd(false);
    }
}
