/*
 * Splash ad adapter built on MBSplashHandler. loadNetworkAd checks the placement id and waits for
 * MintegralInitManager to initialize. startLoadAd then splits the placement id into an app id and
 * a unit id and preloads on the main thread. Load results go to mLoadListener, with onVisit on
 * success and onProperty on failure. Show-time events go to mCustomSplashEventListener. show
 * displays the ad only once the handler reports ready, and destroy releases the handler.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;

import java.util.Map;

/**
 * 此Adapter用于渲染开屏
 *
 */
@SuppressLint("LongLogTag")
public class MintegralSplashAdapter extends CustomSplashAdapter {
    public static final String TAG = AdStringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 开屏对象
     * splash Ad object
     */
    private MBSplashHandler mbSplashHandler;

    private String unitId;
    /**
     * Applied through setLoadTimeOut to each new handler.
     */
    private final int LOAD_TIME_OUT = 10;

    public MintegralSplashAdapter() {
    }

    @Override
    public void loadNetworkAd(Map<String, Object> localExtras) {
        // An empty placement id is reported as a load error before any initialization starts.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{},new byte[]{}), AdStringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // startLoadAd runs from the success callback, after initialization has finished.
        MintegralInitManager.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
                MintegralSplashAdapter.this.startLoadAd();
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }



    @Override
    public boolean isAdReady() {
        // False until startLoadAd has created a handler and that handler reports ready.
        return null != mbSplashHandler && mbSplashHandler.isReady();
    }

    @Override
    public void destroy() {
        if (mbSplashHandler != null) mbSplashHandler.onDestroy();
    }

    /**
     * Forwards show events to the generic splash listener: a failed show becomes onAdError,
     * dismissal becomes onAdCollapsed, a successful show becomes onImpression, and clicks pass
     * through as onAdClicked.
     */
    private final MBSplashShowListener mMBSplashShowListener = new MBSplashShowListener() {
        @Override
        public void onShowFailed(MBridgeIds mBridgeIds, String s) {
            if (null != mCustomSplashEventListener) {
                mCustomSplashEventListener.onAdError(ErrorFactory.create(AdStringDecoder.decode(new byte[]{},new byte[]{}), "", s));
            }
        }


        @Override
        public void onAdTick(MBridgeIds mBridgeIds, long l) {

        }

        @Override
        public void onDismiss(MBridgeIds ids, int dismissType) {
            if (null != mCustomSplashEventListener) {
                mCustomSplashEventListener.onAdCollapsed();
            }
        }

        @Override
        public void onShowSuccessed(MBridgeIds ids) {
            if (null != mCustomSplashEventListener) {
                mCustomSplashEventListener.onImpression();
            }
        }

        @Override
        public void onZoomOutPlayStart(MBridgeIds mBridgeIds) {
        }

        @Override
        public void onZoomOutPlayFinish(MBridgeIds mBridgeIds) {
        }

        @Override
        public void onAdClicked(MBridgeIds ids) {
            if (null != mCustomSplashEventListener) {
                mCustomSplashEventListener.onAdClicked();
            }
        }
    };

    /**
     * Reports preload results: a failure passes the handler's message to onProperty with an empty
     * code, and success calls onVisit with null.
     */
    private final MBSplashLoadListener mMBSplashLoadListener = new MBSplashLoadListener() {
        @Override
        public void isSupportZoomOut(MBridgeIds mBridgeIds, boolean b) {

        }

        @Override
        public void onLoadFailed(MBridgeIds ids, String message, int errorCode) {
            if (null != mLoadListener) {
                mLoadListener.onProperty("", message);
            }
        }


        @Override
        public void onLoadSuccessed(MBridgeIds ids, int requestType) {
            if (null != mLoadListener) {
                mLoadListener.onVisit(null);
            }
        }
    };

    @Override
    public void show(Activity activity) {
        // With no handler or no activity, an error is reported; with a handler that is not yet
        // ready, nothing happens.
        if (null != mbSplashHandler && null != activity) {
            if (mbSplashHandler.isReady()) {
                mbSplashHandler.show(activity);
            }
        } else {
            if (null != mCustomSplashEventListener) {
                mCustomSplashEventListener.onAdError(ErrorFactory.create(AdStringDecoder.decode(new byte[]{},new byte[]{})));
            }
        }
    }

    /**
     * 从 placement id 中解析 app id 与 unit id，然后预加载开屏
     * Splits the placement id into app id and unit id, then preloads the splash ad
     */
    public final void startLoadAd() {
        // Prefers the current activity as context and falls back to the application context; if
        // both are null, the load fails with an error.
        Context gContext = BrowserApp.getInstance().getActivity();
        if (null == gContext) {
            gContext = BrowserApp.getContext();
        }

        if (null == gContext) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{},new byte[]{}), AdStringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        final String appId;
        try {
            // Both ids come from splitting the same placement id. One without the separator throws
            // on index 1, and the catch reports it with the exception's message.
            appId = mPlacementId.split(AdStringDecoder.decode(new byte[]{},new byte[]{}))[0];
            unitId = mPlacementId.split(AdStringDecoder.decode(new byte[]{},new byte[]{}))[1];
            if (TextUtils.isEmpty(appId)
                    || TextUtils.isEmpty(unitId)) {
                if (null != mLoadListener) {
                    mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{},new byte[]{}), AdStringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
            }
        } catch (Exception e) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{},new byte[]{}), e.getMessage());
            }
            return;
        }


        // The handler is created, configured and preloaded on the main thread; it reads unitId
        // from the instance field set above.
        BrowserApp.getInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                mbSplashHandler = new MBSplashHandler(appId, unitId);

                mbSplashHandler.setLoadTimeOut(LOAD_TIME_OUT);

                // Both listeners are attached before preLoad starts the load.
                mbSplashHandler.setSplashLoadListener(mMBSplashLoadListener);
                mbSplashHandler.setSplashShowListener(mMBSplashShowListener);
                mbSplashHandler.preLoad();
            }
        });
    }


    // 网络拓展信息

    @Override
    public String getAdapterTag() {
        return AdStringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * The network identity getters delegate to the MintegralInitManager singleton.
     */
    @Override
    public String getNetworkTag() {
        return MintegralInitManager.getInstance().getKey();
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
    public String getAdapterVersion() {
        return MintegralInitManager.getInstance().getAdapterVersion();
    }


}
