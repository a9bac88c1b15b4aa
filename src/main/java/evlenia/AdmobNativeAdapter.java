/*
 * Loads a native ad through an AdMobNativeAd wrapper for the placement id in mPlacementId, using a
 * media ratio and a mute flag read from the params map. loadNetworkAd reads those options, reports
 * through onProperty and stops when the placement id is empty, starts the network initializer
 * through AdNetworkInfo and then calls startNativeAd. startNativeAd picks the current activity or
 * the app context, creates the wrapper with a listener that turns failures into onProperty and
 * loads into onVisit, applies the mute flag and starts loading. The version, name, tag and id
 * getters delegate to AdNetworkInfo.
 */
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
    private volatile AdMobNativeAd admobNativeAd;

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
            // requireNonNull throws a NullPointerException when the key is present but mapped to
            // null.
            mediaRatio = Objects.requireNonNull(params.get(StringCodec3.decode(new byte[]{}, new byte[]{}))).toString();
        }
        // ミュート設定
        if (params != null && params.containsKey(StringCodec3.decode(new byte[]{}, new byte[]{}))) {
            // A non-Boolean value fails this cast. When the key is absent, isMute keeps whatever
            // an earlier call set, because it is a field.
            isMute = (boolean) Objects.requireNonNull(params.get(StringCodec3.decode(new byte[]{}, new byte[]{})));
        }

        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The ratio is stored only after the placement check passes; an early return leaves the
        // previous mMediaRatio in place.
        mMediaRatio = mediaRatio;
        // ネットワーク側の初期化を要求する（結果は使用しない）
        AdNetworkInfo.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String description) {
            }
        });
        // The load starts in this same call, with no dependence on the initializer's callbacks,
        // which are empty.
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
        Context context = BrowserApp.getInstance().getActivity();
        // The application context is used only when there is no current activity.
        if (null == context) {
            context = BrowserApp.getContext();
        }
        // With neither context available, the failure goes to onProperty and no wrapper is
        // created.
        if (null == context) {
            if (null != mLoadListener) {
                mLoadListener.onProperty(StringCodec3.decode(new byte[]{}, new byte[]{}), StringCodec3.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdMobNativeAd.NativeAdListener callback = new AdMobNativeAd.NativeAdListener() {
            @Override
            public void onAdFailedToLoad2(int errorCode, String errorMsg) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(String.valueOf(errorCode), errorMsg);
                }
            }

            @Override
            public void onAdLoaded(NativeAdBase nativeAd) {
                if (mLoadListener != null) {
                    mLoadListener.onVisit(nativeAd);
                }
            }
        };
        // Each call replaces the wrapper held in admobNativeAd, so only the latest request stays
        // referenced here.
        admobNativeAd = new AdMobNativeAd(context, mediaRatio, adUnit, callback);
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

}
