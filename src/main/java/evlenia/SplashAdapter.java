/*
 * Connects one splash ad from an ad SDK to the shared adapter contract of load, show, destroy and
 * report. load reads the unit id and, once the SDK is initialized, requestAd builds a SplashAd and
 * listens for its load result, which it passes to the report methods and reportListener. show sets
 * up display callbacks that forward to adListener, and destroy detaches both listeners and drops
 * the ad. splashAd and unitId are volatile because SDK callbacks and the delayed retry can reach
 * them outside the caller's flow.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

@SuppressLint("LongLogTag")
public final class SplashAdapter extends BaseAdAdapter {

    public static final String TAG = "Luna.CeresSplashAdapter";
    /**
     * splashAd is null before requestAd and after destroy, and hasAd, show and the getters all
     * depend on that.
     */
    public volatile SplashAd splashAd;
    public volatile String unitId = "";

    @Override
    public void destroy() {
        // Setting both listeners to null before dropping the reference stops a late callback from
        // calling into this adapter after it is destroyed.
        if (splashAd != null) {
            splashAd.setListener(null);
            splashAd.setLoadListener(null);
            splashAd = null;
        }
    }

    @Override
    public String getPlacementId() {
        // With no ad held, the NullPointerException is caught and null is returned instead;
        // getNetworkName works the same way.
        try {
            return splashAd.getPlacementId();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getSdkVersion() {
        return AdSdk.getInstance().getVersion();
    }

    @Override
    public String getNetworkName() {
        try {
            return splashAd.getNetworkName();
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    @Override
    public boolean hasAd() {
        return this.splashAd != null;
    }

    @Override
    public String getSdkName() {
        return AdSdk.getInstance().getName();
    }

    @Override
    public void load(Map<String, Object> map) {
        // The value under "unit_id" must be a String, or the cast throws; if it is missing or
        // empty, code 3003 is reported and no request is made.
        unitId = (String) map.get("unit_id");
        if (TextUtils.isEmpty(unitId)) {
            if (reportListener != null) {
                reportListener.onReport("3003","unitId is empty.");
            }
            return;
        }
        AdSdk sdk = AdSdk.getInstance();
        // If the SDK is not ready yet, it starts initializing and the request is tried once after
        // 200 ms; retryLoad does not check initialized again.
        if (AdSdk.initialized) {
            requestAd();
        } else {
            sdk.initialize(AppManager.getContext(),null);
            AppManager.getInstance().postDelayed(this::retryLoad, 200L);
        }
    }

    @Override
    public void show(Activity activity) {
        // Showing needs a loaded ad that reports itself ready; otherwise adListener gets error
        // 4003 and nothing is shown.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.setListener(new AdListener3() {
                @Override
                public void onAdShowFailed(AdLoadError error) {
                    if (adListener != null) adListener.onAdFailed(new NamedValue2(error.getCode(),error.getMessage()));
                }

                @Override
                public void onAdClicked() {}
                @Override
                public void onAdShow() {
                    // Impressions are recorded with the revenue data that was set on the ad info
                    // when the ad loaded.
                    Analytics.getInstance().trackShow(getAdInfo());
                    if (adListener != null) adListener.onAdShown();
                }
                @Override
                public void onReward() {
                    if (adListener != null) adListener.onAdReward();
                }
                @Override
                public void onRewardVerify(boolean show) {}
                @Override
                public void onAdClose() {
                    if (adListener != null) adListener.onAdClosed();
                }
                @Override
                public void onVideoComplete() {}
                @Override
                public void onVideoStart() { }
            });
            splashAd.show();
        } else if (adListener != null) {
            adListener.onAdFailed(ErrorFactory.create("4003"));
        }
    }

    public void requestAd() {
        // Every call replaces splashAd with a new ad object for the current unitId, so an ad
        // loaded earlier is no longer held.
        splashAd = new SplashAd(unitId);
        splashAd.setLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                // Revenue, currency and network are copied onto the ad info before the fill is
                // reported, so the report and later show tracking can see them.
                getAdInfo().setRevenue(splashAd.getRevenue());
                getAdInfo().setCurrency(splashAd.getCurrency());
                getAdInfo().setNetwork(splashAd.getNetworkId());
                reportResult(200,"fill",splashAd.getNetworkName(), splashAd.getPlacementId());
                if (reportListener != null) reportListener.onError(null);
            }

            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                // Error codes arrive as strings; a code that is not a number is reported as -200,
                // while reportListener still gets the raw code text.
                int code = -200;
                try {
                    code = Integer.parseInt(error.getCode());
                }catch (NumberFormatException ignored){}
                reportFailure(code,error.getMessage());
                if (reportListener != null) reportListener.onReport(error.getCode() + "",error.getMessage());
            }
        });
        // load starts the SDK request, then reportRequest records it; the outcome comes back later
        // through the load listener above.
        splashAd.load();
        reportRequest();
    }

    /**
     * Runs as the delayed task from load and goes straight to requestAd.
     */
    private void retryLoad() {
        requestAd();
    }
}
