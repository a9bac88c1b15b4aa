/*
 * Loads and shows an AppLovin interstitial for the placement in mPlacementId, and reports results
 * through the base class listeners. loadNetworkAd checks the placement id and picks up an optional
 * bidding result from the extras. It then starts the shared AppLovinAdapter and calls startLoadAd,
 * which builds a new interstitial dialog and asks the SDK for an ad by bid token or by zone id. A
 * received ad is kept in mCurrentAd, and show wires the display, click and playback callbacks
 * before rendering it. destroy detaches those callbacks and drops the dialog.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

/**
 * AppLovin 插屏广告适配器
 */
@SuppressLint("LongLogTag")
public class AppLovinInterstitialAdapter extends InterstitialAdBase {
    public static final String logTag = ByteStrings2.decode(new byte[]{}, new byte[]{});
    /**
     * volatile because it is written from the SDK load callbacks and read by isAdReady and show,
     * which may run on another thread; it is null until a load succeeds and again after a load
     * fails.
     */
    private volatile AppLovinAd mCurrentAd;
    /**
     * Replaced on every startLoadAd call and set to null by destroy; while it is null, show
     * reports an error.
     */
    private volatile AppLovinInterstitialAdDialog interstitialAd;

    @Override
    public void destroy() {
        // Clearing each listener drops the dialog's references to the anonymous listeners, which
        // hold this adapter, before the dialog itself is released.
        if (interstitialAd != null) {
            interstitialAd.setAdLoadListener(null);
            interstitialAd.setAdDisplayListener(null);
            interstitialAd.setAdClickListener(null);
            interstitialAd.setAdVideoPlaybackListener(null);
            interstitialAd = null;
        }
    }


    @Override
    public void loadNetworkAd(Map<String, Object> serviceExtras) {
        // A null or empty placement id ends the load at once with a failure through onProperty, in
        // the same code-and-message form the SDK failure path uses.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), ByteStrings2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        /**
         * 支持 applovin 竞价广告
         */
        if (serviceExtras != null && serviceExtras.containsKey(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            Object stringObj = serviceExtras.get(ByteStrings2.decode(new byte[]{}, new byte[]{}));
            if (stringObj != null) {
                bidPayload = (BiddingResult) stringObj;
            }
        }

        // Both callbacks are empty, and the load below starts without waiting for either one.
        AppLovinAdapter.getInstance().startWith(new AdInitializer.Listener() {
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
        // Without a dialog or an activity the error goes to onAdError; with both but no loaded ad,
        // the call returns without reporting anything.
        if (interstitialAd != null && activity != null) {
            if (isAdReady()) {
                // Listeners are attached just before showing: display maps to onImpression and
                // hiding maps to onAdCollapsed.
                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (mCustomInterstitialEventListener != null) {
                            mCustomInterstitialEventListener.onImpression();
                        }
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (mCustomInterstitialEventListener != null) {
                            mCustomInterstitialEventListener.onAdCollapsed();
                        }
                    }
                });
                interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        if (mCustomInterstitialEventListener != null) {
                            mCustomInterstitialEventListener.onAdClicked();
                        }
                    }
                });
                // Video start maps to onAdExpanded and video end maps to onAdComplete, whether or
                // not fullyWatched is true.
                interstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                        if (mCustomInterstitialEventListener != null) {
                            mCustomInterstitialEventListener.onAdExpanded();
                        }
                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd appLovinAd, double sec, boolean fullyWatched) {
                        if (mCustomInterstitialEventListener != null) {
                            mCustomInterstitialEventListener.onAdComplete();
                        }
                    }
                });
                interstitialAd.showAndRender(mCurrentAd);
            }
        } else if (mCustomInterstitialEventListener != null) {
            mCustomInterstitialEventListener.onAdError(ErrorFactory.create(ByteStrings2.decode(new byte[]{}, new byte[]{})));
        }
    }

    public final void startLoadAd() {
        // Prefers the app's current activity and falls back to the app context, which the
        // instanceof check below turns away unless it is itself an Activity.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }

        if (context instanceof Activity) {
            AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);

            interstitialAd = AppLovinInterstitialAd.create(appLovinSdk, context);

            AppLovinAdLoadListener appLovinAdLoadListener = new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    mCurrentAd = ad;
                    if (mLoadListener != null) {
                        mLoadListener.onVisit(null);
                    }
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    // For example, errorCode -1 reaches onProperty as code "-1" with a message
                    // ending in "-1"; clearing mCurrentAd makes isAdReady return false.
                    String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) + errorCode;
                    mCurrentAd = null;
                    if (mLoadListener != null) {
                        mLoadListener.onProperty(String.valueOf(errorCode), errorMsg);
                    }
                }
            };

            // A non-empty adm token from a bid takes priority; otherwise the ad is requested with
            // mPlacementId as the zone id.
            if (bidPayload != null && !TextUtils.isEmpty(bidPayload.adm)) {
                appLovinSdk.getAdService().loadNextAdForAdToken(bidPayload.adm, appLovinAdLoadListener);
            } else {
                appLovinSdk.getAdService().loadNextAdForZoneId(mPlacementId, appLovinAdLoadListener);
            }
        } else if (mLoadListener != null) {
            mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), ByteStrings2.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdapterTag() {
        return ByteStrings2.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNetworkId() {
        // Network id, name, key and version all come from the shared AppLovinAdapter instance, not
        // from this adapter.
        return AppLovinAdapter.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return AppLovinAdapter.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return AppLovinAdapter.getInstance().getKey();
    }

    @Override
    public String getAdapterVersion() {
        return AppLovinAdapter.getInstance().getVersion();
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && mCurrentAd != null;
    }

}
