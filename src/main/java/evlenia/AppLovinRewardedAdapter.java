/*
 * Adapts an AppLovin rewarded interstitial to the AdapterBase load and show contract.
 * loadNetworkAd checks the placement id, keeps an optional bidding result from the request map,
 * starts the shared AppLovin initializer and calls startLoadAd. startLoadAd creates the
 * interstitial, then either loads one specific ad from the bid's markup token or preloads the
 * placement's next ad. It reports success to mLoadListener through onVisit, and failure through
 * onProperty with a code and a message. show needs a ready ad and forwards reward, playback,
 * display and click events to mCustomRewardVideoEventListener, while mCurrentAd, which the token
 * path fills, decides which show overload is used and whether isAdReady reports true.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

@SuppressLint("LongLogTag")
public class AppLovinRewardedAdapter extends AdapterBase {

    public static final String LOG_TAG = ByteStrings2.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced by every startLoadAd call; volatile so that a value written on one thread is seen
     * by SDK callbacks and by show on others.
     */
    private volatile AppLovinIncentivizedInterstitial incentivizedInterstitial;

    /**
     * Set only by the token path's adReceived and cleared on any load failure; while it is
     * non-null, show displays exactly this ad and isAdReady reports true even if nothing was
     * preloaded.
     */
    private volatile AppLovinAd mCurrentAd;  
    
    
    @Override
    public void destroy() {
        // Only the interstitial reference is dropped and mCurrentAd is kept, but isAdReady still
        // reports false afterwards because it needs the interstitial.
        if(incentivizedInterstitial != null){
            incentivizedInterstitial = null;
        }
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // Without a placement id no interstitial can be created, so the failure is reported and
        // nothing is loaded.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), 
                ByteStrings2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A bidding result in the map is kept in bidPayload, which makes startLoadAd take the
        // token path; if the entry is missing or null, any earlier bidPayload stays in place.
        if (map != null && map.containsKey(ByteStrings2.decode(new byte[]{}, new byte[]{}))) {
            Object value = map.get(ByteStrings2.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                bidPayload = (BiddingResult) value;
            }
        }

        // Both initializer callbacks are empty, and loading starts right after this call without
        // waiting for onSuccess.
        AppLovinAdapter.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onSuccess() {
            }

        });
        
        startLoadAd();
    }

    @Override
    public void show(Activity activity) {
        // A missing interstitial or activity reports an error to the event listener, but when both
        // are present and no ad is ready, the call does nothing at all.
        if (incentivizedInterstitial != null && activity != null) {
            if (isAdReady()) {
                AppLovinAdRewardListener appLovinAdRewardListener = new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                        // Only userRewardVerified grants the reward; the over-quota, rejected and
                        // validation-failure callbacks are ignored.
                        if(mCustomRewardVideoEventListener != null){
                            mCustomRewardVideoEventListener.onReward();
                        }

                        map.containsKey(ByteStrings2.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
                    }

                    @Override
                    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
                    }

                    @Override
                    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                    }
                };

                AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                        if (mCustomRewardVideoEventListener != null) {
                           mCustomRewardVideoEventListener.onAdExpanded();
                        }
                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
                        // onAdComplete fires whenever playback ends, whatever percentage was
                        // viewed and whether the video was watched in full.
                        if (mCustomRewardVideoEventListener != null) {
                            mCustomRewardVideoEventListener.onAdComplete();
                        }
                    }

                };

                AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (mCustomRewardVideoEventListener != null) {
                            // The impression is counted when the ad is displayed, and hiding the
                            // ad maps to onAdCollapsed.
                            mCustomRewardVideoEventListener.onImpression();
                        }
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (mCustomRewardVideoEventListener != null) {
                            mCustomRewardVideoEventListener.onAdCollapsed();
                        }
                    }
                };

                AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        if (mCustomRewardVideoEventListener != null) {
                            mCustomRewardVideoEventListener.onAdClicked();
                        }
                    }
                };

                // A token-loaded ad is shown explicitly; otherwise the preloaded one is used
                if (mCurrentAd == null) {
                    incentivizedInterstitial.show(activity, appLovinAdRewardListener, videoPlaybackListener, displayListener, clickListener);
                } else {
                    incentivizedInterstitial.show(mCurrentAd, activity, appLovinAdRewardListener, videoPlaybackListener, displayListener, clickListener);
                } 
            }
        } else if (mCustomRewardVideoEventListener != null) {
            mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(ByteStrings2.decode(new byte[]{}, new byte[]{})));
        }
        
    }

    /**
     * The caller must have checked mPlacementId already, as loadNetworkAd does, because the
     * interstitial is created from it with no further check.
     */
    public final void startLoadAd(){
        // The current activity is preferred as the context and the application context is the
        // fallback; if neither exists, the load fails before any interstitial is created.
        Context mContext =
            BrowserApp.getInstance().getActivity();
        if (mContext == null) {
            mContext = BrowserApp.getContext();
        }

        if (mContext == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStrings2.decode(new byte[]{}, new byte[]{}), 
                ByteStrings2.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(mContext);

        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(mPlacementId,appLovinSdk) ;

        // The token path runs only when the bid carries non-empty markup; it asks the ad service
        // for that exact ad, while preload fetches whatever the placement offers next.
        if (bidPayload != null && !TextUtils.isEmpty(bidPayload.adm)) {
            appLovinSdk.getAdService().loadNextAdForAdToken(bidPayload.adm, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Keeping the ad here is what makes show use the overload that takes an
                    // explicit ad.
                    mCurrentAd = appLovinAd;
                    if (mLoadListener != null) {
                        mLoadListener.onVisit( null);
                    }
                }

                @Override
                public void failedToReceiveAd(int i) {
                    // The SDK's integer code becomes the reported code and is also appended to a
                    // fixed prefix for the message, so code 204 gives onProperty("204", prefix +
                    // 204).
                    String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) +i;
                    mCurrentAd = null;
                    if (mLoadListener != null) {
                        mLoadListener.onProperty(String.valueOf(i), errorMsg);
                    }
                }
            });
        }else{
            incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Preload success does not set mCurrentAd; readiness then comes from the
                    // interstitial's isAdReadyToDisplay.
                    if (mLoadListener != null) {
                        mLoadListener.onVisit( null);
                    }
                }

                @Override
                public void failedToReceiveAd(int i) {
                    String errorMsg = ByteStrings2.decode(new byte[]{}, new byte[]{}) +i;
                    // Clearing here also drops an ad left over from an earlier token load, so a
                    // failed reload cannot show a stale ad through the explicit overload.
                    mCurrentAd = null;
                    if (mLoadListener != null) {
                        mLoadListener.onProperty(String.valueOf(i), errorMsg);
                    }
                }
            });
        }

        
    }

    @Override
    public String getAdapterTag() {
        return ByteStrings2.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        // These getters all delegate to the shared AppLovinAdapter singleton, so every instance of
        // this adapter reports the same network identity.
        return AppLovinAdapter.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkId() {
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
    public boolean isAdReady() {
        // The interstitial must exist, and then either the SDK reports a preloaded ad ready or a
        // token-loaded ad is held.
        return (incentivizedInterstitial != null && (incentivizedInterstitial.isAdReadyToDisplay() || mCurrentAd != null));
    }
}
