/*
 * Adapts Unity Ads interstitials to the InterstitialAdBase contract. loadNetworkAd checks the
 * placement id, takes an optional bidding result from the params map and starts the shared
 * provider's initialization, then calls startLoadAd at once without waiting for it. startLoadAd
 * loads either with the bid's ad markup and a fresh object id or as a plain placement load, and
 * its callbacks set the readiness flag and notify mLoadListener. show clears readiness, passes the
 * stored object id and forwards the show callbacks to mCustomInterstitialEventListener. Network
 * details come from the UnityAdsProvider singleton.
 */
package evlenia;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UnityInterstitialAd extends InterstitialAdBase {

    public static final String ADAPTER_TAG = ByteStringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Set true only by a successful load callback and cleared on load failure and just before each
     * show, so one load supports one show.
     */
    private final AtomicBoolean isAdReady = new AtomicBoolean();;
    /**
     * Written by startLoadAd and read by show, which may run on other threads. It keeps the last
     * bidding load's id, and a plain load does not reset it.
     */
    private volatile String objectId;


    @Override
    public void loadNetworkAd(Map<String, Object> params) {
        // Without a placement id nothing is loaded; the listener, if present, gets the error and
        // the method returns early.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringCodec.decode(new byte[]{}, new byte[]{}), ByteStringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (params != null) {
            // The bidding result is taken only when the key maps to a non-null value; otherwise
            // bidPayload keeps its earlier value.
            if (params.containsKey(ByteStringCodec.decode(new byte[]{}, new byte[]{})) && params.get(ByteStringCodec.decode(new byte[]{}, new byte[]{})) != null) {
                bidPayload = (BiddingResult) params.get(ByteStringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Both init callbacks are empty, so init success or failure does not affect the load that
        // follows.
        UnityAdsProvider.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String error) {
            }
        });
        startLoadAd();
    }

    public final void startLoadAd() {
        IUnityAdsLoadListener mLoadAdListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isAdReady.set(true);
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isAdReady.set(false);
                if (mLoadListener != null) {
                    mLoadListener.onProperty(error.toString(), message);
                }
            }
        };

        // A bid with non-empty ad markup selects the bidding load; a null bid or empty markup
        // falls back to a plain load.
        if (bidPayload != null && !TextUtils.isEmpty(bidPayload.adm)) {
            objectId = IdGenerator.generate();
            UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
            loadOptions.setAdMarkup(bidPayload.adm);
            loadOptions.setObjectId(objectId);
            // Only the bidding load is guarded, and an exception it throws is reported to
            // mLoadListener instead of propagating.
            try {
                UnityAds.load(mPlacementId, loadOptions, mLoadAdListener);
            } catch (Exception e) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(ByteStringCodec.decode(new byte[]{}, new byte[]{}), ErrorFactory.create(ByteStringCodec.decode(new byte[]{}, new byte[]{}))
                            .getValue());
                }
            }
        } else {
            UnityAds.load(mPlacementId, mLoadAdListener);
        }
    }

    @Override
    public void show(Activity activity) {
        // A null activity is reported as an ad error and nothing is shown.
        if (activity == null) {
            if (mCustomInterstitialEventListener != null) {
                mCustomInterstitialEventListener.onAdError(ErrorFactory.create(ByteStringCodec.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        IUnityAdsShowListener showAdListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                if (mCustomInterstitialEventListener != null) {
                    // Every completion state, a skip included, is reported as complete followed by
                    // collapsed.
                    mCustomInterstitialEventListener.onAdComplete();
                    mCustomInterstitialEventListener.onAdCollapsed();
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                if (mCustomInterstitialEventListener != null) {
                    NamedValue2 adError = ErrorFactory.create(error.toString(), "", message);
                    mCustomInterstitialEventListener.onAdError(adError);
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onImpression();
                }
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onAdClicked();
                }
            }
        };

        UnityAdsShowOptions unityAdsShowOptions = new UnityAdsShowOptions();
        unityAdsShowOptions.setObjectId(objectId);
        // Readiness drops before the show call, so isAdReady reports false until the next
        // successful load.
        isAdReady.set(false);
        UnityAds.show(activity, mPlacementId, unityAdsShowOptions, showAdListener);
    }

    @Override
    public String getAdapterTag() {
        return ByteStringCodec.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        return UnityAdsProvider.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkTag() {
        return UnityAdsProvider.getInstance().getKey();
    }

    @Override
    public boolean isAdReady() {
        return isAdReady.get();
    }

    @Override
    public String getNetworkName() {
        return UnityAdsProvider.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkId() {
        return UnityAdsProvider.getInstance().getNetworkId();
    }

    @Override
    public void destroy() {

    }
}
