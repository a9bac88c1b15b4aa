/*
 * Loads and shows rewarded video ads through the MaxRewardedAd SDK and reports SDK events to the
 * listeners inherited from AdapterBase. loadNetworkAd checks the placement id and starts SDK
 * initialization, then startLoadAd finds a host Activity and posts the load to the main thread.
 * The listener built there stores the latest MaxAd for getNetworkName. It reloads after each hide
 * or display failure so an ad can be ready for the next show. mRewardedAd is shared between these
 * callbacks and destroy, which detaches the listener and clears it.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.List;
import java.util.Map;

@SuppressLint("LongLogTag")
public class MaxRewardedAdapter extends AdapterBase {
    public static final String adapterTag = CryptoFacade.computeKey(new byte[]{}, new byte[]{});
    /**
     * Latest ad passed to the load, display, hide or click callbacks; volatile so writes from SDK
     * callbacks are visible to callers of getNetworkName.
     */
    private volatile MaxAd mMaxAd;

    /**
     * Set on the main thread by loadRewardedAd and cleared by destroy; null means there is nothing
     * to show.
     */
    private volatile MaxRewardedAd mRewardedAd;

    private void loadRewardedAd(Activity activity, MaxRewardedAdListener rewardedAdListener, MaxAdRevenueListener adRevenueListener) {
        // The SDK hands out the instance by placement id and activity; listeners are attached
        // before loadAd so no load callback is missed.
        mRewardedAd = MaxRewardedAd.getInstance(mPlacementId, activity);
        mRewardedAd.setListener(rewardedAdListener);
        mRewardedAd.setRevenueListener(adRevenueListener);
        mRewardedAd.loadAd();
    }

    @Override
    public void destroy() {
        if (mRewardedAd != null) {
            // Detaching the listener stops later SDK callbacks from reaching this adapter's
            // listeners.
            mRewardedAd.setListener(null);
            mRewardedAd = null;
        }
    }

    @Override
    public String getNetworkName() {
        if (mMaxAd == null) {
            // Null until a callback has stored an ad.
            return null;
        }
        return mMaxAd.getNetworkName();
    }

    @Override
    public void loadNetworkAd(Map<String, Object> adLoadConfig) {
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                // With no placement id the load fails through the listener and the SDK is never
                // touched.
                mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The initialization result is ignored; the load starts right away without waiting for
            // onSuccess.
            MaxInitManager.getInstance().initialize(BrowserApp.getContext(), new AdNetworkAdapter.InitListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailed(String msg) {
                }

            });
            startLoadAd();
        }
    }

    @Override
    public void show(Activity activity) {
        // With no loaded instance or no host activity, the show fails at once through the reward
        // listener.
        if (mRewardedAd == null || activity == null) {
            if (mCustomRewardVideoEventListener != null) {
                mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(CryptoFacade.computeKey(new byte[]{}, new byte[]{})));
            }
            return;
        }
        // If the ad has not finished loading, nothing is shown and no error is reported.
        if (mRewardedAd.isReady()) {
            mRewardedAd.showAd();
        }
    }


    public void startLoadAd() {
        // Prefers the app's current activity and falls back to the top of the activity stack,
        // because the SDK instance needs an Activity.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            List<Activity> stack = ActivityStack.getInstance().activities;
            context = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        }
        // Also covers the empty-stack case, where context stays null.
        if (!(context instanceof Activity)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), CryptoFacade.computeKey(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Activity activity = (Activity) context;
            MaxRewardedAdListener rewardedAdListener = new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    mMaxAd = ad;
                    if (mLoadListener != null) {
                        mLoadListener.onVisit(null);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    if (mLoadListener != null) {
                        mLoadListener.onProperty(error.getCode() + "", error.getMessage());
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    mMaxAd = ad;
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onImpression();
                    }
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    mMaxAd = ad;
                    // Reloads after the ad closes so the next show has a fresh ad; the null check
                    // skips this after destroy.
                    if (mRewardedAd != null){
                        mRewardedAd.loadAd();
                    }
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onAdCollapsed();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    mMaxAd = ad;
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Reloads on display failure too, then reports the SDK error code and message.
                    if (mRewardedAd != null){
                        mRewardedAd.loadAd();
                    }
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(String.valueOf(error.getCode()), "", error.getMessage()));
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onImpression();
                    }
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onAdComplete();
                    }
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    if (mCustomRewardVideoEventListener != null) {
                        mCustomRewardVideoEventListener.onReward();
                    }
                }
            };
            MaxAdRevenueListener adRevenueListener = new MaxAdRevenueListener() {

                @Override
                public void onAdRevenuePaid(MaxAd ad) {

                }
            };

            Activity finalActivity = activity;
            // The load runs later on the main thread, so the catch below only sees errors from
            // building the listeners or posting, not from loadRewardedAd.
            BrowserApp.getInstance().postToMain(() -> {
                loadRewardedAd(finalActivity, rewardedAdListener, adRevenueListener);
            });
        } catch (Throwable e) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(CryptoFacade.computeKey(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    @Override
    public String getAdapterTag() {
        return CryptoFacade.computeKey(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        return MaxInitManager.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkId() {
        return MaxInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkTag() {
        return MaxInitManager.getInstance().getNetworkTag();
    }

    @Override
    public boolean isAdReady() {
        // Ready only when an instance exists and the SDK reports a loaded ad.
        return mRewardedAd != null && mRewardedAd.isReady();
    }
}
