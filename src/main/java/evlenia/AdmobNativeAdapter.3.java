/*
 * Adapts a native ad network to the mediation layer. loadNetworkAd checks the inherited placement
 * id, waits for AdapterConfig to finish its asynchronous load, then posts loadNativeAd through
 * ThreadUtils. loadNativeAd resolves a Context, splits the placement id into an app id and an ad
 * unit, builds an AdmobNativeAd with a listener, and starts the load. Failures go to
 * mLoadListener.onProperty as a code and a message, and a loaded NativeAd goes to
 * mLoadListener.onVisit. Network name, id, tag and version are all read from the AdapterConfig
 * singleton.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

@SuppressLint("LongLogTag")
public class AdmobNativeAdapter extends MediationAdapter {

    public static final String ADAPTER_TAG = AdStringDecoder.decode(new byte[]{}, new byte[]{});

    private String unitId;
    /**
     * Written by loadNativeAd on the thread ThreadUtils posts to; volatile so other threads see
     * the latest instance. Each call to loadNativeAd replaces it.
     */
    private volatile AdmobNativeAd admobNativeAd;

    @Override
    public void destroy() {
    }

    @Override
    public String getAdapterTag() {
        return AdStringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        return AdapterConfig.getInstance().getVersion();
    }

    @Override
    public String getNetworkName() {
        return AdapterConfig.getInstance().getName();
    }
    @Override
    public String getNetworkId() {
        return AdapterConfig.getInstance().getId();
    }

    @Override
    public String getNetworkTag() {
        return AdapterConfig.getInstance().getTag();
    }

    @Override
    public void loadNetworkAd(Map<String, Object> params) {
        // Checked before the configuration load, so a missing placement id fails at once without
        // waiting on AdapterConfig.
        if (TextUtils.isEmpty(this.mPlacementId)) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdapterConfig.getInstance().load(new AsyncLoader.Listener() {
            @Override
            public void onSuccess() {
                // The ad request is posted through ThreadUtils rather than started inside the load
                // callback itself.
                ThreadUtils.getInstance().post(() -> loadAd());
            }

            @Override
            public void onFailure(String errMsg) {
            }

            private void loadAd() {
                loadNativeAd(mPlacementId);
            }
        });
    }

    public final void loadNativeAd(String id) {
        // Prefers the Context held by the ThreadUtils instance and falls back to the application
        // context; with neither, the failure is reported and no ad object is created.
        Context context = ThreadUtils.getInstance().getContext();
        if (context == null) {
            context = ThreadUtils.getAppContext();
        }
        if (context == null) {
            if (this.mLoadListener != null) {
                String opName = AdStringDecoder.decode(new byte[]{}, new byte[]{});
                String opMessage = AdStringDecoder.decode(new byte[]{}, new byte[]{});
                this.mLoadListener.onProperty(opName, opMessage);
            }
            return;
        }

        // Checked again because loadNativeAd is public and can be reached without going through
        // loadNetworkAd.
        if (TextUtils.isEmpty(this.mPlacementId)) {
            if (this.mLoadListener != null) {
                this.mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), AdStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 注意,此处为AdmobNativeAd的Observer
        AdmobNativeAd.Listener observer = new AdmobNativeAd.Listener() {//定义观察者,接收AdmobNativeAd的回调
            @Override
            public void onSuccess(NativeAd nativeAd) {
                if (mLoadListener != null) {
                    mLoadListener.onVisit(nativeAd);
                }
            }

            @Override
            public void onFailure(int code, String failureInfo) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(String.valueOf(code), failureInfo);
                }
            }
        };
        admobNativeAd = new AdmobNativeAd(context, id, observer);//此处new一个AdmobNativeAd对象

        // The ad object already exists at this point, so if parsing below fails, admobNativeAd
        // still holds the new instance that was never loaded.
        String adUnit = "";
        String appId = "";
        try {
            // The placement id holds the app id and the ad unit joined by a separator: piece 0 is
            // the app id, piece 1 the ad unit. With no separator, reading piece 1 throws
            // ArrayIndexOutOfBoundsException, which the catch below turns into a reported failure.
            appId = mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[0];
            adUnit = mPlacementId.split(AdStringDecoder.decode(new byte[]{}, new byte[]{}))[1];
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adUnit)) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), ProtocolRegistry.lookup(AdStringDecoder.decode(new byte[]{}, new byte[]{})).getMessage());
                    return;
                }
            }
        } catch (Exception ex) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(AdStringDecoder.decode(new byte[]{}, new byte[]{}), ProtocolRegistry.lookup(AdStringDecoder.decode(new byte[]{}, new byte[]{})).getMessage());
            }
            return;
        }

        // setIds takes the ad unit first and the app id second, the reverse of the order they were
        // parsed in.
        admobNativeAd.setIds(adUnit, appId);
        admobNativeAd.loadAd(context);//加载广告
    }
}
