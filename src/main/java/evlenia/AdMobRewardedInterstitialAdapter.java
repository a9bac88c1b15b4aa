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
public class AdMobRewardedInterstitialAdapter extends CustomRewardInterstitialAdapter {
    public static final String LOG_TAG = StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
;


    private volatile RewardedInterstitialAd mRewardedInterstitialAd;

    private void onUserEarnedReward(RewardItem rewardItem) {
        if (mCustomRewardInterEventListener != null) {
            mCustomRewardInterEventListener.onReward();
        }
    }
    @Override
    public void destroy() {
        if (mRewardedInterstitialAd != null) {
		mRewardedInterstitialAd.setFullScreenContentCallback(null);
		mRewardedInterstitialAd.setOnPaidEventListener(null);
        }
        mRewardedInterstitialAd = null;
    }

    @Override
    public void loadNetworkAd(final Map<String, Object> map) {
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

        AdMobInitManager.getInstance().init(new InitManager.Listener() {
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

        if (mRewardedInterstitialAd != null && activity != null) {
			mRewardedInterstitialAd.show(activity, rewardItem -> {
                onUserEarnedReward(rewardItem);
            });
        } else {
            if (mCustomRewardInterEventListener != null) {
                mCustomRewardInterEventListener.onShowFailed(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
, ErrorInfo.lookup(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
).getMessage());
            }
        }
    }

	
	public final void startLoadAd() {
        try {
            Class.forName(StringDecoder2.decodeWithKey(new byte[]{
     }, new byte[]{
    })
);
        } catch (Exception e) {
            return;
        }

        Context context = ContextManager.getInstance().getCurrentContext();
        if (context == null) {
            context = ContextManager.getInstance().getApplicationContext();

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
            ContextManager.getInstance().runOnUiThread(() -> loadAdWithRequest(loadContext, request));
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

		RewardedInterstitialAd.load(context, mPlacementId, request, new RewardedInterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedAd) {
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
							mCustomRewardInterEventListener.onAdShown();
						}
					}

					@Override
					public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
						if (mCustomRewardInterEventListener != null) {
							mCustomRewardInterEventListener.onShowFailed(String.valueOf(adError.getCode()), adError.getMessage());

						}
					}

					@Override
					public void onAdDismissedFullScreenContent() {
						if (mCustomRewardInterEventListener != null) {
							mCustomRewardInterEventListener.onAdClosed();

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
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				if (mLoadListener != null) {
					mLoadListener.onProperty(loadAdError.getCode() + "", loadAdError.getMessage());
				}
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

    @Override
    public String getAdapterVersion() {
        return AdMobInitManager.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkId() {
        return AdMobInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return AdMobInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return AdMobInitManager.getInstance().getNetworkTag();
    }

    @Override
    public boolean isAdReady() {
        return mRewardedInterstitialAd != null;
    }


}
