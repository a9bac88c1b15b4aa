/*
 * Loads and shows a Google Mobile Ads rewarded interstitial and forwards its events to the
 * listeners held by the base class. loadNetworkAd rejects an empty placement id, starts network
 * initialization without waiting and calls startLoadAd, which picks a context and posts loadAd to
 * the main thread. loadAd stores the ad on success, wires its full-screen and paid-event
 * callbacks, and reports success or the SDK error to mLoadListener. show needs a loaded ad and an
 * activity, and destroy detaches the callbacks and drops the ad so isAdReady turns false.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;

@SuppressLint("LongLogTag")
public class RewardedInterstitialAdapter extends CustomRewardInterstitialAd {
    public static final String TAG = StringCodec3.decode(new byte[]{}, new byte[]{});

    /**
     * Set only by a successful load and cleared by a failed load or destroy; volatile so the
     * callback's write is visible to readers on other threads.
     */
    private volatile RewardedInterstitialAd mRewardedInterstitialAd;

    @Override
    public void show(Activity activity) {
        // Without a loaded ad or an activity nothing is shown, and the event listener, if any,
        // gets an error instead.
        if (mRewardedInterstitialAd == null || activity == null) {
            if (mCustomRewardInterEventListener != null) {
                mCustomRewardInterEventListener.onAdError(ErrorFactory.create(StringCodec3.decode(new byte[]{}, new byte[]{}), "", ErrorFactory.create(StringCodec3.decode(new byte[]{}, new byte[]{})).getValue()));
            }
        } else {
            // The reward callback goes through onReward, which drops the RewardItem and only
            // signals that a reward was earned.
            mRewardedInterstitialAd.show(activity, this::onReward);
        }
    }

    private void onReward(RewardItem item) {
        if (mCustomRewardInterEventListener != null) {
            mCustomRewardInterEventListener.onReward();
        }
    }

    @Override
    public void destroy() {
        // Calling destroy with no loaded ad, or a second time, does nothing.
        if (mRewardedInterstitialAd == null) {
            return;
        }
        // Detaches the callbacks, which refer back to this adapter, before dropping the ad.
        mRewardedInterstitialAd.setFullScreenContentCallback(null);
        mRewardedInterstitialAd.setOnPaidEventListener(null);
        mRewardedInterstitialAd = null;
    }

    @Override
    public void loadNetworkAd(Map<String, Object> localExtras) {
        // A null or empty placement id fails at once through the load listener, without any SDK
        // call.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Initialization is started with empty callbacks and not awaited, so startLoadAd runs
            // right away whether or not it has finished.
            AdNetworkInfo.getInstance().startWith(new AdInitializer.Listener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String error) {

                }
            });
            startLoadAd();
        }
    }

    @Override
    public boolean isAdReady() {
        return mRewardedInterstitialAd != null;
    }

    public final void startLoadAd() {
        try {
            // If the class named here cannot be loaded, the method returns without telling the
            // load listener.
            Class.forName(StringCodec3.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return;
        }
        // Prefers the current activity and falls back to the application context; a failure is
        // reported only when both are null.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            // The application context is captured so the posted task does not hold the activity; a
            // throw while posting is reported with its message.
            Context finalContext = context.getApplicationContext();
            BrowserApp.getInstance().postToMain(() -> loadAd(finalContext, adRequest));
        } catch (Throwable tr) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), tr.getMessage());
            }
        }
    }

    private void loadAd(Context context, AdRequest adRequest) {
        RewardedInterstitialAd.load(context, mPlacementId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (mLoadListener != null) {
                    // The SDK error code is sent as a decimal string, so code 3 becomes "3".
                    mLoadListener.onProperty(loadAdError.getCode() + "", loadAdError.getMessage());
                }
                mRewardedInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                // Callbacks are attached as soon as the ad arrives and before the load listener is
                // told, so they are in place for any later show.
                mRewardedInterstitialAd = rewardedInterstitialAd;
                mRewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue value) {
                    }
                });
                // Dismissal maps to onAdCollapsed, a show failure to onAdError with the SDK code
                // and message, and a click to onAdClicked.
                mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (mCustomRewardInterEventListener != null) {
                            mCustomRewardInterEventListener.onAdCollapsed();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (mCustomRewardInterEventListener != null) {
                            mCustomRewardInterEventListener.onAdError(ErrorFactory.create(String.valueOf(adError.getCode()), "", adError.getMessage()));
                        }
                    }

                    @Override
                    public void onAdImpression() {
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (mCustomRewardInterEventListener != null) {
                            mCustomRewardInterEventListener.onImpression();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        if (mCustomRewardInterEventListener != null) {
                            mCustomRewardInterEventListener.onAdClicked();
                        }
                    }
                });
                if (mLoadListener != null) {
                    // Success is reported with a null argument, after the ad and its callbacks are
                    // stored.
                    mLoadListener.onVisit(null);
                }
            }
        });
    }

    @Override
    public String getAdapterTag() {
        return StringCodec3.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        // Version, network id, name and tag all come from the AdNetworkInfo singleton whose
        // initialization loadNetworkAd starts.
        return AdNetworkInfo.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return AdNetworkInfo.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return AdNetworkInfo.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return AdNetworkInfo.getInstance().getKey();
    }
}
