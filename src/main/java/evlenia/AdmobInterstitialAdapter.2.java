/*
 * Loads and shows an AdMob interstitial ad for the unit id taken from the load payload, and
 * reports outcomes to the reporter and presenter inherited from PresenterAdapter. load checks the
 * unit id and the per-unit request timestamps shared in AdStateStore. If a request for the same
 * unit began less than the cache TTL ago, load either reschedules requestAd for when that window
 * ends or drops the call. requestAd builds the AdRequest and posts loadAd, which stamps the start
 * time. Both load callbacks reset that stamp to 0. show attaches the full-screen callbacks and
 * clears loaded, so isReady stays false until another ad loads.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;
import java.util.Map;

@SuppressLint("LongLogTag")
public final class AdmobInterstitialAdapter extends PresenterAdapter {
    public static final String TAG = "Luna.AdmobInterstitialAdapter";

    /**
     * Set only in onAdLoaded and cleared by release; while it is null, getResponseId and
     * getCreativeId return null and show reports error 4003.
     */
    public InterstitialAd interstitialAd;
    /**
     * Filled lazily by getResponseId on its first non-empty lookup and reused by later calls, as
     * creativeId is by getCreativeId.
     */
    public volatile String responseId;
    public volatile String creativeId;
    /**
     * True once an ad has loaded and false again as soon as show starts; isReady also requires
     * interstitialAd to be non-null.
     */
    public boolean loaded;
    /**
     * Read from the payload key "unit_id" and used as the key into AdStateStore.loadTimes.
     */
    public String unitId;

    /**
     * Stamps the request start under unitId before calling the SDK, and load measures its cache
     * window from this stamp; the activity is preferred and the given context is only the
     * fallback.
     */
    private void loadAd(Activity activity, AdRequest request, InterstitialAdLoadCallback callback, Context context) {
        AdStateStore.getInstance().loadTimes.put(unitId, System.currentTimeMillis());
        if (activity != null) {
            InterstitialAd.load(activity, unitId, request, callback);
            markRequested();
        } else {
            InterstitialAd.load(context, unitId, request, callback);
            markRequested();
        }
    }

    @Override
    public void load(Map<String, Object> payload) {
        // A non-String value under "unit_id" fails this cast with a ClassCastException.
        unitId = (String) payload.get("unit_id");
        if (TextUtils.isEmpty(unitId)) {
            if (reporter != null) {
                reporter.onReport("3003", "admob mediation unitId is empty.");
            }
            return;
        }

        AdStateStore.getInstance().refresh();

        if (AdStateStore.getInstance().loadTimes.get(unitId) != null) {
            // Example: with a TTL of 30000 ms and a stamp from 12000 ms ago, playTime is 12000, so
            // this call returns without requesting. A stamp of 0, written by either load callback,
            // gives a playTime far above any normal TTL, so the request goes ahead.
            long playTime = System.currentTimeMillis() - AdStateStore.getInstance().loadTimes.get(unitId);
            // A request for this unit is still within its cache window.
            if (playTime > 0 && playTime < AdConfig4.getInstance().getCacheTtl()) {
                if (AdConfig4.getInstance().isRetryEnabled()) {
                    // The delay is the rest of the window (18000 ms in the example above); with
                    // retry disabled the call is simply dropped.
                    BrowserApp.getInstance().postDelayed(() -> requestAd(), AdConfig4.getInstance().getCacheTtl() - playTime);
                }
                return;
            }
        }

        requestAd();
    }

    @Override
    public String getResponseId() {
        if (interstitialAd == null) {
            return null;
        }

        if (TextUtils.isEmpty(responseId)) {
            responseId = ResponseInfoHelper.getInstance().getResponseId(interstitialAd.getResponseInfo());
        }

        return responseId;
    }

    @Override
    public void release() {
        if (interstitialAd != null) {
            // Listeners are detached before the reference is dropped, so later callbacks from the
            // old ad no longer reach the presenter.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }

    public final void requestAd() {
        Activity activity = BrowserApp.getInstance().getActivity();
        // context is null only when both the current activity and the application context are
        // missing, which is reported as 2005.
        Context context = activity == null ? BrowserApp.getContext() : activity;
        if (context == null) {
            if (reporter != null) {
                reporter.onReport("2005", "context is null");
            }
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setHttpTimeoutMillis(NetworkConfig.getInstance().getTimeoutMillis());

        // CONTENT_URL is applied only when present and non-empty; its value is cast to
        // CharSequence here and to String below.
        if (extras != null && extras.containsKey("CONTENT_URL") && !TextUtils.isEmpty((CharSequence) extras.get("CONTENT_URL"))) {
            builder.setContentUrl((String) extras.get("CONTENT_URL"));
        }
        // The cast is unchecked, so the element types of the list are not verified here.
        if (extras != null && extras.containsKey("MULTI_CONTENT_URL") && extras.get("MULTI_CONTENT_URL") != null && extras.get("MULTI_CONTENT_URL") instanceof List) {
            builder.setNeighboringContentUrls((List<String>) extras.get("MULTI_CONTENT_URL"));
        }

        AdRequest request = builder.build();

        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // Clearing the stamp on failure lets the next load request at once instead of
                // waiting out the window.
                AdStateStore.getInstance().loadTimes.put(unitId, 0L);
                onLoadFailed(error.getCode(), error.getMessage());
                if (reporter != null) {
                    reporter.onReport("" + error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                AdStateStore.getInstance().loadTimes.put(unitId, 0L);
                // The ad is stored first because getResponseId and getCreativeId, called just
                // below, return null while interstitialAd is null.
                interstitialAd = ad;

                // Any exception from the presenter or the helper is swallowed, so the paid-event
                // listener and loaded are still set.
                try {
                    getPresenter().setAdapterName(ResponseInfoHelper.getInstance().getAdapterName(ad.getResponseInfo()));
                    getPresenter().setAdapterVersion(ResponseInfoHelper.getInstance().getAdapterVersion(ad.getResponseInfo()));
                    onLoadSucceeded(200, "fill", getResponseId(), getCreativeId());
                } catch (Exception e) {
                }

                interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        ResponseInfoHelper.getInstance().reportPaidEvent(
                            getPresenter(), interstitialAd.getResponseInfo(), adValue, interstitialAd.getAdUnitId());
                    }
                });

                // loaded is set last, after the paid-event listener is attached.
                loaded = true;
                if (reporter != null) {
                    reporter.onError(null);
                }
            }
        };

        // The application context is captured here and used by loadAd only when activity is null.
        final Context applicationContext = context.getApplicationContext();

        // The SDK load and the loadTimes stamp both happen when this posted task runs, not when
        // requestAd returns.
        BrowserApp.getInstance().post(() -> loadAd(activity, request, callback, applicationContext));
    }

    @Override
    public String getCreativeId() {
        if (interstitialAd == null) {
            return null;
        }

        if (TextUtils.isEmpty(creativeId)) {
            creativeId = ResponseInfoHelper.getInstance().getCreativeId(unitId, interstitialAd.getResponseInfo());
        }

        return creativeId;
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAd == null || activity == null) {
            if (presenter != null) {
                presenter.onShowError(ErrorFactory.create("4003"));
            }
            return;
        }

        // loaded is cleared before showing, so isReady reports false while this ad is on screen
        // and afterwards.
        loaded = false;
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if (presenter != null) {
                    presenter.onClick();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (presenter != null) {
                    presenter.onDismiss();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
                super.onAdFailedToShowFullScreenContent(error);
                if (presenter != null) {
                    presenter.onShowError(ErrorFactory.create("4003", "" + error.getCode(), error.getMessage()));
                }
            }

            @Override
            public void onAdImpression() {
                // The impression reaches the presenter 500 ms after the SDK signals it; new
                // Handler() binds to the looper of the thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (presenter != null) {
                            presenter.onImpression();
                        }
                    }
                }, 500);
            }
        };
        // The callback is attached before show so the ad's first events are delivered to it.
        interstitialAd.setFullScreenContentCallback(callback);
        interstitialAd.show(activity);
    }

    @Override
    public String getSdkVersion() {
        return AdStateStore.getInstance().getSdkVersion();
    }

    @Override
    public String getNetworkVersion() {
        return AdStateStore.getInstance().getNetworkVersion();
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public boolean isReady() {
        return loaded && interstitialAd != null;
    }
}
