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

    private volatile RewardedAd mRewardedAd;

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
        mRewardedAd.setFullScreenContentCallback(null);
        mRewardedAd.setOnPaidEventListener(null);
        mRewardedAd = null;
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Decoder.decodeWithKey(new byte[]{},
                        new byte[]{}), Decoder.decodeWithKey(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // Init
        SdkManager.getInstance().initialize(new SdkInitializer.Listener() {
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
        if (mRewardedAd == null || activity == null) {
            if (mCustomRewardVideoEventListener != null) {
                mCustomRewardVideoEventListener.onShowFailed(Decoder.decodeWithKey(new byte[]{},
                        new byte[]{}),
                        ProtocolRegistry.lookup(Decoder.decodeWithKey(new byte[]{}, new byte[]{}))
                                .getValue());
            }

        } else {
            mRewardedAd.show(activity, rewardItem -> onRewardEarned(rewardItem));
        }
    }

    public final void startLoadAd() {
        try {
            Class.forName(Decoder.decodeWithKey(new byte[]{},
                    new byte[]{}));
        } catch (Exception ignored) {
            return;
        }

        Context context = ContextHolder.getInstance().getContext();
        if (context == null) {
            ContextHolder.getInstance();
            context = ContextHolder.getFallbackContext();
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
            ContextHolder.getInstance().post(() -> loadAd(loadContext, adRequest));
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
                        mRewardedAd = rewardedAd;
                        mRewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                            }
                        });
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onDismiss();
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onShowFailed(String.valueOf(adError.getCode()), adError.getMessage());
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onShow();
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                if (mCustomRewardVideoEventListener != null) {
                                    mCustomRewardVideoEventListener.onClick();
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
        return SdkManager.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return SdkManager.getInstance().getId();
    }

    @Override
    public String getNetworkName() {
        return SdkManager.getInstance().getName();
    }

    @Override
    public String getNetworkTag() {
        return SdkManager.getInstance().getTag();
    }

    @Override
    public boolean isAdReady() {
        return mRewardedAd != null;
    }
}
