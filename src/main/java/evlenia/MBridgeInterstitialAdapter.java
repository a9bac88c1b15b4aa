/*
 * Adapts a Mintegral new-interstitial handler to the InterstitialAdBase contract. loadNetworkAd
 * checks the placement id, starts the SDK through MintegralInitManager, and on success posts
 * startLoadAd to the main thread. startLoadAd splits the placement id into an app id and a unit id
 * and builds the handler. It attaches a listener that maps SDK callbacks onto mLoadListener and
 * mCustomInterstitialEventListener, then posts the load call. show and isAdReady depend on that
 * handler, and destroy only drops the reference to it.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import java.util.Map;

public class MBridgeInterstitialAdapter extends InterstitialAdBase {

    public static final String ADAPTER_TAG = AdStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until startLoadAd has parsed the placement id and built a handler, and set back to null
     * by destroy; show and isAdReady test it first.
     */
    private MBNewInterstitialHandler mMBInterstitalVideoHandler = null;
    private String unitId;

    private void preload() {
        if (mMBInterstitalVideoHandler != null) {
            mMBInterstitalVideoHandler.load();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void destroy() {
        if (mMBInterstitalVideoHandler != null) {
            mMBInterstitalVideoHandler = null;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void loadNetworkAd(Map<String, Object> localExtra) {

        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }

        // Initialization failures reach the load listener with the SDK's message, and on success
        // the work moves to the main thread before any handler is created.
        MintegralInitManager.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onFailure(String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                }
            }

            @Override
            public void onSuccess() {
                BrowserApp.getInstance().postToMain(this::startLoad);
            }

            private void startLoad() {
                startLoadAd();
            }
        });
    }

    @SuppressLint("LongLogTag")
    @Override
    public void show(Activity activity) {
        // The activity is only null-checked, because the handler's show call takes none. A missing
        // handler or activity is reported as an error to the event listener instead.
        if (mMBInterstitalVideoHandler != null && activity != null) {
            mMBInterstitalVideoHandler.show();
        } else if (mCustomInterstitialEventListener != null) {
            mCustomInterstitialEventListener.onAdError(ErrorFactory.create(AdStringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @SuppressLint("LongLogTag")
    public final void startLoadAd() {
        // Prefers the current activity as the handler's context and falls back to the application
        // context when no activity is available.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Checked again because startLoadAd is public and can be reached without going through
        // loadNetworkAd.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }

        String appId;
        try {
            // The placement id holds the app id before the separator and the unit id after it. An
            // id without the separator splits into a one-element array, so index 1 throws and the
            // catch below reports the exception message as a load failure.
            appId = mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[0];
            unitId = mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[1];
            // When a load listener is set, an empty app id or unit id is reported to it and
            // loading stops there.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitId)) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        } catch (Exception e) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
            return;
        }


        // create a new MBNewInterstitialHandler
        mMBInterstitalVideoHandler = new MBNewInterstitialHandler(context, appId, unitId);

        // set the interstitial listener
        mMBInterstitalVideoHandler.setInterstitialVideoListener(new NewInterstitialListener() {
            @Override
            public void onLoadCampaignSuccess(MBridgeIds ids) {

            }

            // Load success is signalled only once the ad's resources have loaded;
            // onLoadCampaignSuccess above does nothing, so the listener hears nothing for a loaded
            // campaign alone.
            @Override
            public void onResourceLoadSuccess(MBridgeIds ids) {
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }

            // Resource failures reach the load listener with an empty code and the SDK's message.
            @Override
            public void onResourceLoadFail(MBridgeIds ids, String msg) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty("", msg);
                }
            }

            @Override
            public void onAdShow(MBridgeIds ids) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onImpression();
                }
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onAdCollapsed();
                }
            }

            @Override
            public void onAdClicked(MBridgeIds ids) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onAdClicked();
                }
            }

            // Video completion, end-card display and the reward variant of close are not passed on
            // to any listener.
            @Override
            public void onVideoComplete(MBridgeIds ids) {

            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {

            }

            @Override
            public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {

            }

            @Override
            public void onShowFail(MBridgeIds ids, String msg) {
                if (mCustomInterstitialEventListener != null) {
                    mCustomInterstitialEventListener.onAdError(ErrorFactory.create(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}), msg));
                }
            }

        });

        // load() is posted to the main thread after the handler and its listener are in place, so
        // the callbacks above receive the results.
        BrowserApp.getInstance().postToMain(this::preload);
    }

    @Override
    public String getAdapterTag() {
        return AdStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Version, network id, name and tag all come from the MintegralInitManager singleton rather
     * than from this instance.
     */
    @Override
    public String getAdapterVersion() {
        return MintegralInitManager.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return MintegralInitManager.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return MintegralInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return MintegralInitManager.getInstance().getKey();
    }

    @Override
    public boolean isAdReady() {
        // False when no handler exists, which is the case before startLoadAd builds one and after
        // destroy; otherwise the SDK's readiness decides.
        return mMBInterstitalVideoHandler != null && mMBInterstitalVideoHandler.isReady();
    }

}
