/*
 * Keeps native ads per placement id in two maps: pending holds placements whose load is in flight
 * with their waiting callbacks, and loaded holds a finished ad until load binds and removes it. A
 * call for a placement that is already loaded or pending starts no new request. Success moves the
 * ad into loaded, then tells the waiters and each BaseActivity3 on the activity stack; failure
 * tells the waiters and drops the entry.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdPlaceholder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native ads of the app's placements: loads them through the ad network, keeps one loaded ad
 * per placement until it is shown, and binds it into the view a screen hands in. A finished load
 * tells the open screens (BaseActivity3.onAdReady) so that they can show it.
 */
public final class ImageManager {
    public static final ImageManager instance = new ImageManager();
    public final Map<String, NativeAd> loaded = new HashMap<>();
    // placements being loaded, with the callers waiting on each
    public final Map<String, List<AdLoadCallback>> pending = new HashMap<>();

    public static ImageManager getInstance() {
        return instance;
    }

    public boolean exists(String placement) {
        return loaded.containsKey(placement);
    }

    public boolean isActive(String placement) {
        return pending.containsKey(placement);
    }

    public void preload(String placement, AdRequest2 request) {
        loadWithCallback(placement, request, null);
    }

    public void loadWithCallback(final String placement, AdRequest2 request, AdLoadCallback callback) {
        // An ad already waiting is reported at once, with no new request.
        if (exists(placement)) {
            if (callback != null) {
                callback.onLoaded(placement);
            }
            return;
        }
        List<AdLoadCallback> waiting = pending.get(placement);
        // A load is already in flight, so the callback joins its waiters instead of starting a
        // second one.
        if (waiting != null) {
            if (callback != null) {
                waiting.add(callback);
            }
            return;
        }
        waiting = new ArrayList<>();
        if (callback != null) {
            waiting.add(callback);
        }
        // Registered before the request starts, so both outcomes and cancel find the waiters here.
        pending.put(placement, waiting);
        Context context = AdPlaceholder.appContext();
        new AdLoader.Builder(context, placement)
                .forNativeAd(ad -> onLoaded(placement, ad))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Removing the entry lets a later call start a fresh load; null means
                        // cancel ran first, and then nobody is told.
                        List<AdLoadCallback> callbacks = pending.remove(placement);
                        if (callbacks == null) return;
                        for (AdLoadCallback waiter : callbacks) {
                            waiter.onFailedToLoad(placement);
                        }
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void onLoaded(String placement, NativeAd ad) {
        List<AdLoadCallback> callbacks = pending.remove(placement);
        if (callbacks == null) {
            // cancelled meanwhile
            ad.destroy();
            return;
        }
        // Stored before the callbacks run, so a callback that calls load, as loadRequest's does,
        // finds the ad.
        loaded.put(placement, ad);
        for (AdLoadCallback callback : callbacks) {
            callback.onLoaded(placement);
        }
        for (Activity activity : new ArrayList<>(ActivityStack.getInstance().activities)) {
            if (activity instanceof BaseActivity3) {
                ((BaseActivity3) activity).onAdReady(placement);
            }
        }
    }

    // Binds the loaded ad of this placement into the request's view; onWarning(placement) once shown
    public void load(String placement, ImageRequest request, ForecastCallbacks callbacks) {
        NativeAd ad = loaded.get(placement);
        View target = request == null ? null : request.anchorView;
        // Fails when no ad is loaded, or when the anchor is null or not a ViewGroup; the ad then
        // stays stored.
        if (ad == null || !(target instanceof ViewGroup)) {
            if (callbacks != null) {
                callbacks.onFailure();
            }
            return;
        }
        // Removed before binding so each loaded ad is placed into a view only once.
        loaded.remove(placement);
        NativeAdView adView = new NativeAdView(target.getContext());
        View creative = AdPlaceholder.view(target.getContext(), ad.getHeadline());
        adView.addView(creative);
        adView.setHeadlineView(creative);
        adView.setNativeAd(ad);
        ((ViewGroup) target).addView(adView);
        if (callbacks != null) {
            callbacks.onWarning(placement);
        }
    }

    public void loadRequest(final String placement, AdRequest2 options, final ImageRequest request, final ForecastCallbacks callbacks) {
        loadWithCallback(placement, options, new AdLoadCallback() {
            @Override
            public void onLoaded(String placementId) {
                // With two loadRequest callers waiting on one placement, the first binds the ad
                // and the second's callbacks get onFailure, because load removed the only ad.
                load(placement, request, callbacks);
            }

            @Override
            public void onFailedToLoad(String placementId) {
                if (callbacks != null) {
                    callbacks.onFailure();
                }
            }
        });
    }

    public void cancel(String placement) {
        // Only drops the waiters; an in-flight load still completes, and onLoaded then destroys
        // the ad instead of storing it.
        pending.remove(placement);
    }
}
