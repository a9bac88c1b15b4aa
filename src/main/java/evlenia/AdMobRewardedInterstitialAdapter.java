/*
 * Adapts the Google Mobile Ads rewarded interstitial format to the CustomRewardInterstitialAd
 * base. loadNetworkAd checks the placement id and starts network setup through AdNetworkInfo;
 * startLoadAd then picks a context and posts the real load to the main thread. A successful load
 * stores the ad in a volatile field and wires full-screen callbacks that forward show,
 * show-failure, dismiss and click events to mCustomRewardInterEventListener. mLoadListener gets
 * onVisit on success and onProperty with a code and message on each failure path that reports one.
 * show needs an earlier successful load, and destroy detaches the callbacks and clears the field
 * so isAdReady turns false.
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
public class AdMobRewardedInterstitialAdapter extends CustomRewardInterstitialAd {
    public static final String LOG_TAG = StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
;


    /**
     * Written by the load callback on the main thread and read by show, isAdReady and destroy,
     * which may run on other threads; volatile makes the new reference visible to them. It is
     * non-null only from a successful load until destroy or a later failed load.
     */
    private volatile RewardedInterstitialAd mRewardedInterstitialAd;

    /**
     * Called from the reward listener passed to show; only the fact that a reward was earned is
     * forwarded, not the RewardItem's contents.
     */
    private void onUserEarnedReward(RewardItem rewardItem) {
        if (mCustomRewardInterEventListener != null) {
            mCustomRewardInterEventListener.onReward();
        }
    }
    @Override
    public void destroy() {
        if (mRewardedInterstitialAd != null) {
		// The callbacks are cleared before the reference is dropped, so an ad object still held
		// elsewhere no longer calls back into this adapter.
		mRewardedInterstitialAd.setFullScreenContentCallback(null);
		mRewardedInterstitialAd.setOnPaidEventListener(null);
        }
        mRewardedInterstitialAd = null;
    }

    @Override
    public void loadNetworkAd(final Map<String, Object> map) {
        // Without a placement id no load can be built, so the failure goes to onProperty and
        // neither setup nor loading is started.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
, StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
);
            }
            return;
        }

        // Loading does not wait for either setup callback; startLoadAd runs right after this call
        // returns.
        AdNetworkInfo.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String message) {

            }
        });

        startLoadAd();
    }

    @Override
    public void show(final Activity activity) {

        // Both conditions are required; if either is missing the caller hears about it through
        // onAdError rather than through an exception.
        if (mRewardedInterstitialAd != null && activity != null) {
			mRewardedInterstitialAd.show(activity, rewardItem -> {
                onUserEarnedReward(rewardItem);
            });
        } else {
            if (mCustomRewardInterEventListener != null) {
                mCustomRewardInterEventListener.onAdError(ErrorFactory.create(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
, "", ErrorFactory.create(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
).getValue()));
            }
        }
    }

	
	public final void startLoadAd() {
        // If the named class cannot be loaded, the method returns without calling any listener, so
        // the caller gets neither onVisit nor onProperty.
        try {
            Class.forName(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
);
        } catch (Exception e) {
            return;
        }

        // The current activity is preferred and the application context is the fallback; only when
        // both are null is a load failure reported.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();

            if (context == null) {   //If the context is null, the load method cannot be made.
                if (mLoadListener != null) {
                    mLoadListener.onProperty(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
, StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
);
                }
                return;
            }

        }


        final AdRequest request = new AdRequest.Builder().build();


        try {
            final Context loadContext = context;
            // The SDK load is posted to the main thread, and context is first copied into a final
            // local so the lambda can capture it. A Throwable thrown while posting is reported
            // through onProperty with its message.
            BrowserApp.getInstance().postToMain(() -> loadAdWithRequest(loadContext, request));
        } catch (Throwable e) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
, e.getMessage());
            }
        }


    }


    private void loadAdWithRequest(Context context, AdRequest request) {

		// The load is asynchronous, so this method returns at once and exactly one of the two
		// callbacks below fires later.
		RewardedInterstitialAd.load(context, mPlacementId, request, new RewardedInterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
				// The ad is stored before mLoadListener.onVisit is called, so isAdReady already
				// returns true when the listener is told the load succeeded.
				mRewardedInterstitialAd = rewardedAd;
				mRewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
					@Override
					public void onPaidEvent(@NonNull AdValue adValue) {

					}
				});
				mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdShowedFullScreenContent() {
						if (mCustomRewardInterEventListener != null) {
							mCustomRewardInterEventListener.onImpression();
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						if (mCustomRewardInterEventListener != null) {
							mCustomRewardInterEventListener.onAdError(ErrorFactory.create(String.valueOf(adError.getCode()), "", adError.getMessage()));

						}
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						if (mCustomRewardInterEventListener != null) {
							mCustomRewardInterEventListener.onAdCollapsed();

						}
					}

					@Override
					public void onAdImpression() {
						super.onAdImpression();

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
					mLoadListener.onVisit(null);
				}
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				if (mLoadListener != null) {
					mLoadListener.onProperty(loadAdError.getCode() + "", loadAdError.getMessage());
				}
				// A failed reload also drops any ad kept from an earlier load, so isAdReady
				// returns false afterwards.
				mRewardedInterstitialAd = null;
			}
		});

    }


    @Override
    public String getAdapterTag() {
        return StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
;
    }

    /**
     * The version, network id, name and key all come from the shared AdNetworkInfo singleton, not
     * from this instance.
     */
    @Override
    public String getAdapterVersion() {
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
        return mRewardedInterstitialAd != null;
    }


}
