/*
 * Loads and shows an AdMob interstitial for the placement id held in the base class. loadNetworkAd
 * rejects an empty placement id through the load listener, asks AdNetworkInfo to start
 * initialization without waiting for it, then startLoadAd picks a context and posts the load to
 * the main thread. A loaded ad is kept in a volatile field that isAdReady checks and show uses;
 * full-screen events are forwarded to the interstitial event listener. destroy detaches both SDK
 * listeners and drops the ad.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

/**
 * Admob全面広告
 */
@SuppressLint("LongLogTag")
public class AdmobInterstitialAdapter extends InterstitialAdBase {
    public static final String CONSTANT_TEXT = StringCodec3.decode(new byte[]{}, new byte[]{});

    /**
     * 全面広告インスタンス
     */
    private volatile InterstitialAd mInterstitialAd;

    @Override
    public void loadNetworkAd(Map<String, Object> params) {
        // A null or empty placement id reports a failure through onProperty and never reaches the
        // network.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // ネットワーク側の初期化を要求する（結果は使用しない）
        AdNetworkInfo.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String description) {
            }
        });
        // Loading starts right after startWith returns, without waiting for either initialization
        // callback.
        startLoadAd();
    }

    @Override
    public boolean isAdReady() {
        // True from a successful load until destroy; show does not clear the field.
        return mInterstitialAd != null;
    }

    @Override
    public void show(Activity activity) {

        // With no loaded ad or a null activity, the else branch reports an error instead of
        // showing.
        if (mInterstitialAd != null && activity != null) {
            // A new callback is built for each show, so this display's events go to whatever event
            // listener is set at that moment.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // 全面広告が閉じられたことを通知
                    if (mCustomInterstitialEventListener != null) {
                        mCustomInterstitialEventListener.onAdCollapsed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (mCustomInterstitialEventListener != null) {
                        // The AdMob error code is passed as a string together with its message.
                        mCustomInterstitialEventListener.onAdError(ErrorFactory.create(StringCodec3.decode(new byte[]{}, new byte[]{}), adError.getCode() + "", adError.getMessage()));
                    }
                }

                @Override
                public void onAdImpression() {
                    if (mCustomInterstitialEventListener != null) {
                        mCustomInterstitialEventListener.onImpression();
                    }
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    if (mCustomInterstitialEventListener != null) {
                        mCustomInterstitialEventListener.onAdClicked();
                    }
                }
            };
            // The callback is attached before show so every event of this display is delivered
            // through it.
            mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            mInterstitialAd.show(activity);

        } else {
            if (mCustomInterstitialEventListener != null) {
                mCustomInterstitialEventListener.onAdError(ErrorFactory.create(StringCodec3.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    @Override
    public void destroy() {
        if (mInterstitialAd != null) {
            // Detaching both SDK listeners before dropping the reference keeps later SDK events
            // from reaching this adapter.
            mInterstitialAd.setFullScreenContentCallback(null);
            mInterstitialAd.setOnPaidEventListener(null);
            mInterstitialAd = null;
        }

    }

    @Override
    public String getAdapterVersion() {
        return AdNetworkInfo.getInstance().getVersion();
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
    public String getNetworkId() {
        return AdNetworkInfo.getInstance().getNetworkId();
    }

    @Override
    public String getAdapterTag() {
        return StringCodec3.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 広告ロードを開始する
     */
    public final void startLoadAd() {
        // アプリのコンテキストを取得して、出力可能かを判定する
        Context context = BrowserApp.getInstance().getActivity();
        // Falls back from the current activity to the app context; when both are null the load
        // fails through onProperty.
        if (null == context) {
            context = BrowserApp.getContext();
        }
        if (null == context) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loaderror) {
                if (mLoadListener != null) {
                    // Load failures forward the AdMob numeric code as a string plus its message.
                    mLoadListener.onProperty(loaderror.getCode() + "", loaderror.getMessage());
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The ad is stored before the listener is told, so isAdReady is already true
                // inside onVisit.
                mInterstitialAd = interstitialAd;
                // The paid-event listener is registered here and cleared again in destroy.
                mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                    }
                });
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }
        };
        // The application context is used so the pending load does not keep a reference to the
        // activity.
        context = context.getApplicationContext();
        // A separate effectively final variable is needed because context was reassigned and the
        // lambda can only capture final values.
        Context finalContext = context;
        // InterstitialAd.load must be called on the main thread, so the load is posted there;
        // mPlacementId is read when the task runs.
        BrowserApp.getInstance().postToMain(() -> loadInterstitial(finalContext, adRequest, interstitialAdLoadCallback));
    }


    private void loadInterstitial(@NonNull final Context context, @NonNull final AdRequest adRequest, @NonNull final InterstitialAdLoadCallback interstitialAdLoadCallback) {
        InterstitialAd.load(context, mPlacementId, adRequest, interstitialAdLoadCallback);

    }
}
