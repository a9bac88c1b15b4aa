/*
 * Adapts a Google Mobile Ads rewarded ad to the AdapterBase listener contract. loadNetworkAd
 * checks the placement id, starts network initialization, then calls startLoadAd. startLoadAd
 * picks a context and posts loadAd to the main thread. On success, loadAd stores the ad in
 * mRewardedAd and attaches callbacks that forward display events to
 * mCustomRewardVideoEventListener; load results go to mLoadListener. show needs a loaded ad, and
 * destroy detaches the callbacks and drops it.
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

@SuppressLint("LongLogTag")
public class RewardedAdapter extends AdapterBase {
    public static final String TAG = Decoder.decodeWithKey(new byte[]{},
            new byte[]{});

    /**
     * Written by the load callback on the main thread and read by show and isAdReady; volatile so
     * those readers see the latest write. Null means no ad is loaded.
     */
    private volatile RewardedAd mRewardedAd;

    /**
     * The reward's amount and type are not passed on; the listener only learns that a reward was
     * earned.
     */
    private void onRewardEarned(RewardItem rewardItem) {
        if (mCustomRewardVideoEventListener != null) {
            mCustomRewardVideoEventListener.onReward();
        }
    }

    @Override
    public void destroy() {
        if (mRewardedAd == null) {
            return;
        }
        // Callbacks are detached before the reference is dropped, so later events from this ad no
        // longer reach this adapter's listeners.
        mRewardedAd.setFullScreenContentCallback(null);
        mRewardedAd.setOnPaidEventListener(null);
        mRewardedAd = null;
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // A null or empty placement id is reported through onProperty, and the method returns
        // before initialization or loading starts.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{},
                        new byte[]{}), Decoder.decodeWithKey(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Init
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

    @Override
    public void show(Activity activity) {
        // A missing ad or activity is reported as an error instead of throwing. If no listener is
        // set, the call does nothing.
        if (mRewardedAd == null || activity == null) {
            if (mCustomRewardVideoEventListener != null) {
                mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(Decoder.decodeWithKey(new byte[]{},
                        new byte[]{})));
            }

        } else {
            mRewardedAd.show(activity, rewardItem -> onRewardEarned(rewardItem));
        }
    }

    public final void startLoadAd() {
        try {
            // If the class lookup fails, the method returns without calling any listener, so the
            // caller gets neither success nor failure.
            Class.forName(Decoder.decodeWithKey(new byte[]{},
                    new byte[]{}));
        } catch (Exception ignored) {
            return;
        }

        // Prefers the current activity and falls back to the application context. Only when both
        // are null is a failure reported.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{},
                                new byte[]{}),
                        Decoder.decodeWithKey(new byte[]{},
                                new byte[]{}));
            }
            return;
        }

        final AdRequest adRequest = new AdRequest.Builder().build();

        try {
            final Context loadContext = context;
            // The catch covers only a failure to post the task. Load errors arrive later through
            // onAdFailedToLoad.
            BrowserApp.getInstance().postToMain(() -> loadAd(loadContext, adRequest));
        } catch (Throwable exception) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{},
                                new byte[]{}),
                        exception.getMessage());
            }
        }

    }

    private void loadAd(Context context, AdRequest adRequest) {
        RewardedAd.load(context, mPlacementId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // From this point isAdReady returns true, even before the callbacks below
                        // are attached.
                        mRewardedAd = rewardedAd;
                        // Paid events are received but not forwarded, so revenue values go
                        // nowhere.
                        mRewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                            }
                        });
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onAdCollapsed();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                if (mCustomRewardVideoEventListener != null) {
                                    // The numeric code becomes a string (code 1 becomes "1"), and
                                    // the middle argument is left empty.
                                    mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(String.valueOf(adError.getCode()), "", adError.getMessage()));
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onImpression();
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onAdClicked();
                                }
                            }
                        });
                        if (mLoadListener != null) {
                            // onVisit with null signals a successful load to the load listener.
                            mLoadListener.onVisit(null);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (mLoadListener != null) {
                            // The code is turned into a string by concatenation, so code 3 becomes
                            // "3".
                            mLoadListener.onProperty(loadAdError.getCode() + "", loadAdError.getMessage());
                        }
                        // Clearing the ad makes isAdReady false after a failed reload, even if an
                        // earlier ad had loaded.
                        mRewardedAd = null;
                    }
                });
    }

    @Override
    public String getAdapterTag() {
        return Decoder.decodeWithKey(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        // Network details are not stored here; each getter reads them from the AdNetworkInfo
        // singleton.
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

    @Override
    public boolean isAdReady() {
        // Neither the show path nor the dismissal path clears the field, so this stays true after
        // the ad has shown until destroy or a failed load.
        return mRewardedAd != null;
    }
}
