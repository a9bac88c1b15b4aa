/*
 * Native ad view backed by an AdTab taken from an AdHolder. The constructor connects the tab's
 * page-ready and page-failed events to the base class's onAdReady and onAdFailed hooks. renderAd
 * later finds the content view inside the supplied AdResponse2 container and asks the tab to build
 * the ad view around it. The string getters read from the tab and return an empty string when
 * there is none. destroy releases the tab and clears the references that the other methods check
 * for null.
 */
package evlenia;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class TabNativeAd extends BaseAdView {
    public static final boolean DEBUG = false;
    public static final String KEY = StringCodecs.CODEC.decode(new byte[]{}, new byte[]{15, 42});

    /**
     * Null when built without a holder or after destroy; most methods check it before use.
     */
    public AdTab adTab;
    public AdHolder adHolder;
    public AdResponse2 adView;
    /**
     * The last view passed to bindView, reused by renderAd when the container has no usable child.
     */
    public View placeholderView;

    public TabNativeAd(String placementId, AdHolder adHolder) {
        super(placementId);
        this.placementId = placementId;
        this.adHolder = adHolder;
        // The tab is read once here, while getEventData goes back to the holder on every call.
        AdTab adTab = adHolder != null ? adHolder.getTab() : null;
        this.adTab = adTab;
        // Must run after adTab is assigned, because registerListener returns early while adTab is
        // null.
        registerListener();
    }

    @Override
    public boolean isSimulated() {
        return false;
    }

    public TabNativeAd(String placementId) {
        this(placementId, null);
    }

    /**
     * Fills the tab card's event with the session id, a timestamp and a source, then hands it to
     * the tracker; if the card or its event is missing, an error is reported with a fresh AdEvent
     * instead.
     */
    public void trackLoad(AdTab adTab) {
        AdCard tab = adTab.tab;
        if (tab == null || tab.getEvent() == null) {
            AdEvent adEvent;
            if (tab == null) {
                adEvent = new AdEvent();
            } else {
                adEvent = tab.getEvent();
            }
            EventTracking.EventTracker eventTracker = new EventTracking.EventTracker();
            eventTracker.reportError(adEvent == null ? new AdEvent() : adEvent,
                    Integer.parseInt(ErrorFactory.create(StringCodecs.CODEC.decode(new byte[]{}, new byte[]{})).getCode()),
                    ErrorFactory.create(StringCodecs.CODEC.decode(new byte[]{}, new byte[]{})).getMessage());
            return;
        }
        AdEvent adEvent2 = tab.getEvent();
        adEvent2.setSessionId(DeviceInfo.getSessionId());
        // elapsedRealtime counts from boot, not wall-clock time, so these timestamps can only be
        // compared within one boot.
        adEvent2.setTimestamp(SystemClock.elapsedRealtime());
        // The source is the title, or placementId when the title is null or empty.
        adEvent2.setSource(TextUtils.isEmpty(title) ? placementId : title);
        new EventTracking.EventTracker().populate(adEvent2);
        tab.setEvent(adEvent2);
    }

    public boolean isAdAvailable() {
        AdTab adTab = this.adTab;
        // True when there is no tab at all; otherwise true only if the tab reports that it can go
        // back.
        return adTab == null || adTab.canGoBack();
    }

    public final void registerListener() {
        if (this.adTab == null) {
            return;
        }
        // Only page-ready and page-failed are forwarded; start, progress and close events are
        // ignored.
        this.adTab.setListener(new EventSink3() {
            @Override
            public void onPageReady(AdResponse2 view, AdObject obj) {
                TabNativeAd.this.onAdReady();
            }

            @Override
            public void onPageStarted(AdResponse2 view) {
            }

            @Override
            public void onPageFailed(AdResponse2 view, AdObject obj) {
                TabNativeAd.this.onAdFailed();
            }

            @Override
            public void onProgressChanged(AdResponse2 view, int processing) {
            }

            @Override
            public void onPageClosed(AdResponse2 view) {
            }
        });
    }

    @Override
    public void renderAd(@NonNull EventContext context, @NonNull List<View> clickableViews) {
        // Each failure path (no holder, destroyed, no tab, no layout, wrong view type, no usable
        // child) calls onError when a callback exists and returns without binding.
        if (adHolder == null) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (isDestroyed()) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (this.adTab != null) {
            trackLoad(this.adTab);
            if (context.view == null) {
                // With no view supplied, the layout id is inflated; 0 means there is nothing to
                // inflate.
                if (context.layoutId == 0) {
                    if (callback != null) {
                        callback.onError();
                    }
                    return;
                }
                // Inflated with a null parent, so the root's layout params are not applied at this
                // point.
                context.view = LayoutInflater.from(BrowserApp.getContext()).inflate(context.layoutId, null);
            }
            try {
                // A view of another type throws ClassCastException here, which becomes an error
                // callback.
                adView = (AdResponse2) context.view;
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            // The first child must be a ViewGroup holding the content; otherwise the view bound on
            // the previous call, if any, is reused.
            if (adView.getChildCount() <= 0 || !(adView.getChildAt(0) instanceof ViewGroup)) {
                if (placeholderView != null) {
                    bindView(context, placeholderView, clickableViews);
                    return;
                }
                if (callback != null) {
                    callback.onError();
                }
                return;
            }
            View view = adView.getChildAt(0);
            // Unwrap tagged container layers around the ad content
            if (view != null && StringCodecs.CODEC.decode(new byte[]{}, new byte[]{}).equals(view.getTag())) {
                view = ((ViewGroup) view).getChildAt(0);
                // Only the outer tagged layer is removed from the container; a second tagged layer
                // is unwrapped but left in place. Both casts assume that a tagged view is a
                // ViewGroup.
                adView.removeViewAt(0);
                if (view != null && StringCodecs.CODEC.decode(new byte[]{}, new byte[]{}).equals(view.getTag())) {
                    view = ((ViewGroup) view).getChildAt(0);
                }
            }
            // If unwrapping leaves no child, the previous view is used; without one, this returns
            // with no error callback.
            if (view == null) {
                if (placeholderView != null) {
                    bindView(context, placeholderView, clickableViews);
                }
                return;
            }
            bindView(context, view, clickableViews);
            return;
        }
        if (callback != null) {
            callback.onError();
        }
    }

    /**
     * Needs adView and adTab to be set, which renderAd ensures before calling it. It returns true
     * when the tab built no view and onError ran, and false once the new view is added at index 0
     * and made visible.
     */
    public final boolean bindView(@NonNull EventContext context, View view, @NonNull List<View> ms) {
        context.overlayView = view;
        placeholderView = view;
        View view2 = adTab.createView(adView, context, ms);
        if (view2 == null) {
            if (callback != null) {
                callback.onError();
            }
            return true;
        }
        adView.addView(view2, 0);
        view2.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void destroy() {
        // State is cleared only when a tab exists, but super.destroy runs in both cases.
        if (adTab != null) {
            adHolder = null;
            adTab.release();
            adTab = null;
            adView = null;
            placeholderView = null;
        }
        super.destroy();
    }

    @Override
    public AdEvent getEventData() {
        // Each link of the holder, tab, host and card chain is checked; if any link is missing the
        // result is null.
        if (adHolder != null && adHolder.getTab() != null && adHolder.getTab().getTabHost() != null && adHolder.getTab().getTabHost().getCard() != null) {
            return adHolder.getTab().getTabHost().getCard().getEvent();
        }
        return null;
    }

    @NonNull
    public final List<View> collectAdViews(@NonNull List<View> ms, AdViews adViews) {
        // A null list is replaced by a new one. A non-empty list is returned unchanged, and an
        // empty one is filled in place with the description, media, icon, title and subtitle views
        // that exist, in that order.
        List<View> arrayList = ms == null ? new ArrayList<>() : ms;
        if (arrayList.size() <= 0) {
            if (adViews.descriptionView != null) {
                arrayList.add(adViews.descriptionView);
            }
            if (adViews.mediaView != null) {
                arrayList.add(adViews.mediaView);
            }
            if (adViews.iconView != null) {
                arrayList.add(adViews.iconView);
            }
            if (adViews.titleView != null) {
                arrayList.add(adViews.titleView);
            }
            if (adViews.subtitleView != null) {
                arrayList.add(adViews.subtitleView);
            }
        }
        return arrayList;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        // The title is stored even without a tab, so getDisplayTitle and trackLoad still see it.
        if (adTab != null) {
            adTab.setTitle(title);
        }
    }

    @Override
    public String getDisplayTitle() {
        return TextUtils.isEmpty(title) ? getPlacementId() : title;
    }

    @Override
    public String getAdvertiser() {
        return adTab != null ? adTab.getUrl() : "";
    }

    @Override
    public String getTabTitle() {
        return adTab != null ? adTab.getTabTitle() : "";
    }

    /**
     * Maps the tab's ratio to a bucket: 1.78 gives landscape, exactly 1.0 gives square and 0.56
     * gives portrait, while 0, negative values, NaN or a missing tab give unknown.
     */
    public AdRequest2.ItemParser2 getAspectRatio() {
        if (adTab != null) {
            float aspectRatio = adTab.getAspectRatio();
            if (aspectRatio > 1.0f) {
                return AdRequest2.ItemParser2.MEDIA_RATIO_LANDSCAPE;
            }
            if (aspectRatio == 1.0f) {
                return AdRequest2.ItemParser2.MEDIA_RATIO_SQUARE;
            }
            if (aspectRatio > 0.0f && aspectRatio < 1.0f) {
                return AdRequest2.ItemParser2.MEDIA_RATIO_PORTRAIT;
            }
        }
        return AdRequest2.ItemParser2.MEDIA_RATIO_UNKNOWN;
    }

    @Override
    public String getBody() {
        return adTab != null ? adTab.getBody() : "";
    }

    @Override
    public String getDescription() {
        return adTab != null ? adTab.getHeadline() : "";
    }

    @Override
    public String getIcon() {
        return adTab != null ? adTab.getIcon() : "";
    }

    @Override
    public boolean isAvailable() {
        // Available only while the ad is not destroyed, not expired and not loading.
        return (isDestroyed() || isExpired() || isLoading()) ? false : true;
    }

    @Override
    public boolean isRequestable() {
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
