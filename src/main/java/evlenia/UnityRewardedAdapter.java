/*
 * Rewarded-video adapter that loads and shows ads through the Unity Ads SDK and relays SDK events
 * to the listeners inherited from AdapterBase. loadNetworkAd checks the placement id, takes an
 * optional bidding result from the server extras, starts the provider and then calls startLoadAd.
 * startLoadAd loads by placement alone, or, when bid markup is present, by markup plus a new
 * object id. The load listener sets the ready flag. show clears that flag and passes the stored
 * object id in its options. Show events become click, impression, reward, complete, collapsed and
 * error callbacks.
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

public class UnityRewardedAdapter extends AdapterBase {

    public static final String ADAPTER_KEY = ByteStringCodec.decode(new byte[]{}, new byte[]{});
    /**
     * Set only on the bidding path of startLoadAd and read by show; a plain load leaves any
     * earlier value in place. Volatile, so a write on one thread is visible to show on another.
     */
    private volatile String objectId;

    /**
     * Starts false. A successful load sets it true; a failed load or a call to show with an
     * activity sets it false again.
     */
    private final AtomicBoolean isAdReady = new AtomicBoolean();

    public UnityRewardedAdapter() {
    }

    @Override
    public boolean isAdReady() {
        return isAdReady.get();
    }

    @Override
    public void show(Activity activity) {
        // With no activity, the listener gets an error and the SDK is never called, and the ready
        // flag keeps its value.
        if (activity == null) {
            if (this.mCustomRewardVideoEventListener != null) {
                this.mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(ByteStringCodec.decode(new byte[]{}, new byte[]{}), "", ByteStringCodec.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }
        IUnityAdsShowListener mShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowClick(String placementId) {
                if (UnityRewardedAdapter.this.mCustomRewardVideoEventListener != null) {
                    UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onAdClicked();
                }
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // The reward fires only for COMPLETED. Any other end state still produces complete
                // and collapsed, but no reward.
                if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                    if (UnityRewardedAdapter.this.mCustomRewardVideoEventListener != null) {
                        UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onReward();
                    }
                }

                if (UnityRewardedAdapter.this.mCustomRewardVideoEventListener != null) {
                    UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onAdComplete();
                    UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onAdCollapsed();
                }
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                if (UnityRewardedAdapter.this.mCustomRewardVideoEventListener != null) {
                    UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(error.toString(), "", message));
                }
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                if (UnityRewardedAdapter.this.mCustomRewardVideoEventListener != null) {
                    UnityRewardedAdapter.this.mCustomRewardVideoEventListener.onImpression();
                }
            }
        };

        UnityAdsShowOptions options = new UnityAdsShowOptions();
        options.setObjectId(objectId);
        // Cleared before the SDK call, so isAdReady reports false even if the show then fails;
        // only a new successful load sets it again.
        isAdReady.set(false);
        UnityAds.show(activity, mPlacementId, options, mShowListener);
    }

    @Override
    public void loadNetworkAd(Map<String, Object> serverExtra) {
        // A missing placement id is reported through onProperty, and the method returns before the
        // provider is started.
        if (TextUtils.isEmpty(this.mPlacementId)) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(ByteStringCodec.decode(new byte[]{}, new byte[]{}), ByteStringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The bidding result is read only when the key is present with a non-null value; otherwise
        // any earlier bidPayload stays.
        if (serverExtra != null && serverExtra.containsKey(ByteStringCodec.decode(new byte[]{}, new byte[]{}))
                && serverExtra.get(ByteStringCodec.decode(new byte[]{}, new byte[]{})) != null) {
            this.bidPayload = (BiddingResult) serverExtra.get(ByteStringCodec.decode(new byte[]{}, new byte[]{}));
        }


        //init
        UnityAdsProvider.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
        // The load starts as soon as startWith returns, not from onSuccess, so it does not wait
        // for either initialization callback.
        startLoadAd();
    }

    public final void startLoadAd() {
        // This local listener shadows the field of the same name; the adapter's own listener is
        // reached through UnityRewardedAdapter.this.
        final IUnityAdsLoadListener mLoadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Set before notifying, so a listener that checks isAdReady during onVisit sees
                // true.
                isAdReady.set(true);
                if (UnityRewardedAdapter.this.mLoadListener != null) {
                    UnityRewardedAdapter.this.mLoadListener.onVisit(null);
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isAdReady.set(false);
                if (UnityRewardedAdapter.this.mLoadListener != null) {
                    UnityRewardedAdapter.this.mLoadListener.onProperty(error.toString(), message);
                }
            }
        };

        // Markup counts only when it is non-empty. A null payload, or a null or empty adm, falls
        // back to the plain placement load.
        if (this.bidPayload != null && !TextUtils.isEmpty(this.bidPayload.adm)) {

            // Bidding: load with the ad markup and a fresh object id
            objectId = IdGenerator.newId();
            UnityAdsLoadOptions loadOptions = new UnityAdsLoadOptions();
            loadOptions.setAdMarkup(this.bidPayload.adm);
            loadOptions.setObjectId(objectId);

            // An exception thrown by the markup load becomes an onProperty error instead of
            // reaching the caller.
            try {
                UnityAds.load(this.mPlacementId, loadOptions, mLoadListener);
            } catch (Exception e) {
                if (UnityRewardedAdapter.this.mLoadListener != null) {
                    UnityRewardedAdapter.this.mLoadListener.onProperty(ByteStringCodec.decode(new byte[]{}, new byte[]{}), ErrorFactory.create(ByteStringCodec.decode(new byte[]{}, new byte[]{})).getValue());
                }
            }

        } else {
            UnityAds.load(mPlacementId, mLoadListener);
        }

    }

    @Override
    public void destroy() {

    }

    @Override
    public String getNetworkId() {
        // Network id, name, tag and adapter version all come from the shared UnityAdsProvider
        // instance.
        return UnityAdsProvider.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return UnityAdsProvider.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return UnityAdsProvider.getInstance().getKey();
    }

    @Override
    public String getAdapterVersion() {
        return UnityAdsProvider.getInstance().getAdapterVersion();
    }

    @Override
    public String getAdapterTag() {
        return ByteStringCodec.decode(new byte[]{}, new byte[]{});
    }
}
