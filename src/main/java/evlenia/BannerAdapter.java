/*
 * Adapts the PAG banner SDK to the BaseAdapter contract. loadNetworkAd checks the placement id,
 * starts the SDK through AdSdkInfo and, on success, posts loadAdWithPlacement to the main thread.
 * That method picks a banner size from the request map and loads an ad; the load listener stores
 * the ad, binds its interaction callbacks and reports through mLoadListener. getBannerView hands
 * out the loaded view and reports show events; destroy releases the ad and clears the shared
 * fields.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

import java.util.Map;

@SuppressLint("LongLogTag")
public class BannerAdapter extends BaseAdapter {
    /**
     * Decoded once, when the class is initialised, from the byte arrays by Globals.codec.
     */
    public static final String TAG = Globals.codec.decode(new byte[]{}
            , new byte[]{-72, 103});
    /**
     * Set only in onAdLoaded and cleared in destroy; null means no view can be shown.
     */
    private PAGBannerAd mBannerAd;
    private PAGBannerRequest mBannerRequest;
    /**
     * True until the first getBannerView call, which therefore sends no show or show-fail notice.
     */
    private boolean firstGet = true;

    @Override
    public String getAdapterTag() {
        // Decoded again on every call, not cached.
        return Globals.codec.decode(new byte[]{}
                , new byte[]{-60, -14});
    }

    /**
     * This and the three getters below read the shared AdSdkInfo instance, so every banner adapter
     * reports the same network data.
     */
    @Override
    public String getAdapterVersion() {
        return AdSdkInfo.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkId() {
        return AdSdkInfo.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return AdSdkInfo.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return AdSdkInfo.getInstance().getKey();
    }

    @Override
    public void startRefresh() {
    }

    @Override
    public void stopRefresh() {
    }


    /**
     * Every call after the first reports noticeShowFail when no ad is loaded and noticeShow
     * otherwise. It then returns the SDK view, or null.
     */
    @Override
    public View getBannerView() {
        if (!firstGet) {
            if (mBannerAd == null) {
                noticeShowFail(Globals.codec.decode(new byte[]{}
                        , new byte[]{-94, -8}));
            } else {
                noticeShow();
            }
        } else {
            firstGet = false;
        }

        if (mBannerAd == null) {
            return null;
        }

        return mBannerAd.getBannerView();
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // A missing placement id is reported through onProperty, and the SDK is never started for
        // this request.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Globals.codec.decode(new byte[]{}
                        , new byte[]{}), Globals.codec.decode(new byte[]{}
                        , new byte[]{}));
            }
            return;
        }

        // Start-up is asynchronous; the load only happens inside onSuccess.
        AdSdkInfo.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onSuccess() {
                // Hands the load to the main thread with postToMain instead of running it inside
                // the init callback.
                BrowserApp.getInstance().postToMain(() -> loadAd(map));
            }

            @Override
            public void onFailure(String s) {

            }

            private void loadAd(Map map) {
                loadAdWithPlacement(map);
            }
        });
    }

    public final void loadAdWithPlacement(Map<String, Object> map) {
        // Prefers the current activity and falls back to the application context. If both are
        // null, the failure is reported and no request is made.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }

        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(Globals.codec.decode(new byte[]{}, new byte[]{}),
                        Globals.codec.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        PAGBannerSize size = null;
        String adSize = "";
        // A null map, a missing key or a null value all give an empty adSize, which ends in the
        // default size.
        if (map == null) {
            adSize = "";
        } else if (!map.containsKey(Globals.codec.decode(new byte[]{}, new byte[]{}))) {
            adSize = "";
        } else {
            Object adSizeTemp = map.get(Globals.codec.decode(new byte[]{}, new byte[]{}));
            if (adSizeTemp != null) {
                adSize = adSizeTemp.toString();
            } else {
                adSize = "";
            }
        }
        // 先比较哈希值，再与对应的尺寸字符串比较
        int sizeIndex = -1;
        // A hash that matches but a string that fails equals leaves sizeIndex at -1. For example,
        // an empty adSize has hash 0, matches neither branch and gets 320x50.
        int hashCode = adSize.hashCode();
        if (hashCode != -559799608) {
            if (hashCode == 1622564786) {
                if (adSize.equals(Globals.codec.decode(new byte[]{}, new byte[]{}))) {
                    sizeIndex = 1;
                }
            }
        } else {
            if (adSize.equals(Globals.codec.decode(new byte[]{}, new byte[]{}))) {
                sizeIndex = 0;
            }
        }
        // Index 0 gives 300x250, index 1 gives 728x90, and anything else gives 320x50.
        switch (sizeIndex) {
            case 0:
                size = PAGBannerSize.BANNER_W_300_H_250;
                break;
            case 1:
                size = PAGBannerSize.BANNER_W_728_H_90;
                break;
            default:
                size = PAGBannerSize.BANNER_W_320_H_50;
                break;
        }

        // Kept in a field so destroy can drop it along with the ad.
        mBannerRequest = new PAGBannerRequest(size);
        PAGBannerAdLoadListener listener = new PAGBannerAdLoadListener() {

            @Override
            public void onError(int code, String message) {
                if (mLoadListener != null) {
                    // The SDK's numeric error code is passed on as a string, together with its
                    // message.
                    mLoadListener.onProperty(String.valueOf(code), message);
                }
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                // Because of the catch, onVisit is still sent if storing the ad or binding its
                // listener throws.
                try {
                    mBannerAd = pagBannerAd;
                    bindAdInteraction();
                } catch (Exception e) {

                }
                if (mLoadListener != null) {
                    mLoadListener.onVisit(null);
                }
            }
        };
        // Returns at once; the outcome arrives later through the listener above.
        PAGBannerAd.loadAd(mPlacementId, mBannerRequest, listener);
    }

    /**
     * Maps SDK shown, clicked and dismissed events to noticeShow, onAdClicked and onAdCollapsed.
     * noticeShow can therefore be reached both from here and from getBannerView.
     */
    public final void bindAdInteraction() {
        if (mBannerAd == null) {
            return;
        }
        mBannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdShowed() {
                noticeShow();
            }

            @Override
            public void onAdClicked() {
                if (mCustomBannerEventListener != null) {
                    mCustomBannerEventListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                if (mCustomBannerEventListener != null) {
                    mCustomBannerEventListener.onAdCollapsed();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // The listener is removed before the ad is destroyed, so no callbacks reach this adapter
        // afterwards. firstGet is not reset, so a later getBannerView reports a show failure.
        if (mBannerAd != null) {
            mBannerAd.setAdInteractionListener(null);
            mBannerAd.destroy();
            mBannerAd = null;
            mBannerRequest = null;
        }
    }
}
