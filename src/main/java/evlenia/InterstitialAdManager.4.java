/*
 * Wraps one Ad Manager interstitial from the Google Mobile Ads SDK as a BaseAdModule. setParams
 * takes the ad unit id from the parameter map and starts loadAd, which picks a context, posts the
 * SDK load to the main thread and calls notifyRequested without waiting for the result. The load
 * callback stores the ad, logs it, attaches revenue tracking and sets loaded; isReady requires
 * that flag together with a non-null ad. show installs a full-screen callback that forwards
 * clicks, dismissal, show failures and a delayed impression to the listener.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class InterstitialAdManager extends BaseAdModule {

    public static final String AD_UNIT_ID = ByteStrings.decode(new byte[]{},
            new byte[]{});
    /**
     * Ad unit id taken from the parameter map; it is the id passed to the SDK load and the value
     * returned by both getPlacement and getSourceName.
     */
    public String unitId;

    public AdManagerInterstitialAd interstitialAd;

    /**
     * Set only in the load callback and cleared at the start of show, so a loaded ad is reported
     * ready only until it is shown.
     */
    public boolean loaded;

    @Override
    public void setParams(Map<String, Object> data) {
        // The cast fails with ClassCastException for a non-String value; a missing key yields
        // null, which the empty check below treats like an empty id and reports without loading.
        this.unitId = (String) data.get(ByteStrings.decode(new byte[]{},
                new byte[]{}));
        if (TextUtils.isEmpty(unitId)) {
            if (statusCallback != null) {
                statusCallback.onReport(ByteStrings.decode(new byte[]{},
                        new byte[]{}), ByteStrings.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        loadAd();
    }

    @Override
    public String getAdapterName() {
        // The ad is null before the first successful load and after destroy.
        if (interstitialAd == null)
            return null;
        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        // Any exception while reading or trimming the adapter class name is swallowed, and the
        // method falls through to the null return.
        try {
            // 取中介适配器类名的最后一段并去掉固定的前后缀
            String[] arr = responseInfo.getMediationAdapterClassName().split(ByteStrings.decode(new byte[]{},
                    new byte[]{}));
            // replaceAll treats both decoded strings as regular expressions, not as literal text.
            return arr[arr.length - 1].replaceAll(ByteStrings.decode(new byte[]{-74, 6, -97, 10, -102,
                    23, -110, 12, -107, 34, -97, 2, -117, 23, -98, 17}, new byte[]{}), "").replaceAll(ByteStrings.decode(new byte[]{},
                    new byte[]{}), "");
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void destroy() {
        // Only the reference is dropped; loaded keeps its value, but isReady still answers false
        // because it also requires a non-null ad.
        if (interstitialAd != null)
            interstitialAd = null;
    }

    @Override
    public void show(Activity activity) {
        // A missing ad or activity is reported to the listener as a show failure instead of being
        // thrown.
        if (interstitialAd == null || activity == null) {
            if (listener != null)
                listener.onShowFailed(ErrorFactory.createNoActivity(ByteStrings.decode(new byte[]{},
                        new byte[]{})));
            return;
        }
        // Cleared before showing, so isReady turns false as soon as a show starts, whether the
        // show later succeeds or fails.
        loaded = false;
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {


                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {

                        if (listener != null) {
                            listener.onDismiss();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if (listener != null) {
                            listener.onShowFailed(ErrorFactory.create(ByteStrings.decode(new byte[]{},
                                            new byte[]{}), adError.getCode() + "",
                                    adError.getMessage()));
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        // 延迟上报展示
                        new Handler().postDelayed(new Runnable() {
                            // new Handler() binds to the looper of the thread that delivers
                            // onAdImpression; the listener is read again after 500 ms, so one set
                            // to null during the delay receives nothing.
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onImpression();
                                }
                            }
                        }, 500L);
                    }
                };
        // The callback is attached before show so that no full-screen event from this show is
        // missed.
        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        interstitialAd.show(activity);

    }

    @Override
    public String getAppId() {
        return AdsManager.getInstance().getAdapterVersion();
    }

    @Override
    public String getAdapterTag() {
        return AdsManager.getInstance().getAdapterTag();
    }

    @Override
    public String getPlacement() {
        return unitId;
    }

    @Override
    public String getSourceName() {
        return unitId;
    }

    @Override
    public boolean isReady() {
        return loaded && interstitialAd != null;
    }

    public final void loadAd() {
        Context context = BrowserApp.getInstance().getActivity();
        // The current activity is preferred, and the application context is the fallback.
        if (context == null) {
            context = BrowserApp.getContext();
        }

        // With no context at all, the attempt is reported and notifyRequested is not called.
        if (context == null) {
            if (statusCallback != null) {
                statusCallback.onReport(ByteStrings.decode(new byte[]{},
                        new byte[]{}), ByteStrings.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

        AdManagerInterstitialAdLoadCallback adLoadCallback =
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        // Failures go first to the base class handler, then to the status callback
                        // with the code as text.
                        InterstitialAdManager.this.onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());

                        if (statusCallback != null) {
                            statusCallback.onReport(loadAdError.getCode() + "",
                                    loadAdError.getMessage());
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
                        // Stored before logging so that getAdapterName, called inside logEvent,
                        // reads this ad's response info.
                        interstitialAd = ad;
                        try {
                            // A failure while logging is ignored, so it cannot stop the paid
                            // listener or the loaded flag from being set.
                            logEvent(200, ByteStrings.decode(new byte[]{},
                                            new byte[]{}), getAdapterName(),
                                    getSourceName());
                        } catch (Exception ignored) {
                        }
                        interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {

                                AdRevenueTracker.getInstance().trackRevenue(getAdUnitId(),
                                        interstitialAd.getResponseInfo(), adValue,
                                        unitId);

                            }
                        });
                        loaded = true;

                        if (statusCallback != null) {
                            // Success is signalled to the status callback as onError with a null
                            // argument.
                            statusCallback.onError(null);
                        }
                    }
                };
        Context finalContext = context;
        // 在主线程发起加载
        BrowserApp.getInstance().postToMainThread(() -> requestLoad(finalContext, adRequest,
                adLoadCallback));
        // Runs as soon as the load is posted, before the SDK request has started or finished.
        notifyRequested();

    }

    private void requestLoad(Context context, AdManagerAdRequest request,
                             AdManagerInterstitialAdLoadCallback callback) {
        // Reads unitId when the posted task runs, not when loadAd was called.
        AdManagerInterstitialAd.load(context, unitId, request, callback);
    }

}
