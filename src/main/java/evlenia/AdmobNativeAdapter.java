package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

/**
 * Admob原生广告
 */
@SuppressLint("LongLogTag")
public class AdmobNativeAdapter extends MediationAdapter {
    public static final String CONSTANT_TEXT = StringCodec3.decode(new byte[]{}, new byte[]{});

    /**
     * ネイティブ広告インスタンス
     */
    private volatile AdmobNativeAd admobNativeAd;

    /**
     * ミュート設定
     */
    private boolean isMute;

    /**
     * メディア比率
     */
    private String mMediaRatio;

    @Override
    public void loadNetworkAd(Map<String, Object> params) {
        String mediaRatio = "";
        // メディア比率
        if (params != null && params.containsKey(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
            mediaRatio = Objects.requireNonNull(params.get(StringCodec3.decode(new byte[]{}, new byte[]{}))).toString();
        }
        // ミュート設定
        if (params != null && params.containsKey(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
            isMute = (boolean) Objects.requireNonNull(params.get(StringCodec3.decode(new byte[]{}, new byte[]{})));
        }

        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mMediaRatio = mediaRatio;
        // ネットワーク側の初期化を要求する（結果は使用しない）
        AdNetworkInfo.instance().initialize(new AdNetworkInitializer.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String description) {
            }
        });
        startNativeAd(mPlacementId, mediaRatio);
    }

    /**
     * 開始AdMob原生ネイティブコンテンツ
     *
     * @param adUnit         単元ID
     * @param mediaRatio    メディア比率
     */
    public final void startNativeAd(String adUnit, String mediaRatio) {
        // アプリのコンテキストを取得して、出力可能かを判定する
        Context context = AppContextHolder.instance().getCurrentContext();
        if (null == context) {
            context = AppEnvironment.getContext();
        }
        if (null == context) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdmobNativeAd.LoadCallback callback = new AdmobNativeAd.LoadCallback() {
            @Override
            public void onAdFailedToLoad2(int errorCode, String errorMsg) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(String.valueOf(errorCode), errorMsg);
                }
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                if (mLoadListener != null) {
                    mLoadListener.onVisit(nativeAd);
                }
            }
        };
        admobNativeAd = new AdmobNativeAd(context, mediaRatio, adUnit, callback);
        // ミュート設定
        admobNativeAd.setMute(this.isMute);
        // 広告データを取得する
        admobNativeAd.loadAd(context);
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getAdapterVersion() {
        return AdNetworkInfo.instance().getVersion();
    }

    @Override
    public String getNetworkName() {
        return AdNetworkInfo.instance().getName();
    }

    @Override
    public String getNetworkTag() {
        return AdNetworkInfo.instance().getTag();
    }

    @Override
    public String getNetworkId() {
        return AdNetworkInfo.instance().getId();
    }

    @Override
    public String getAdapterTag() {
        return StringCodec3.decode(new byte[]{}, new byte[]{});
    }

}
