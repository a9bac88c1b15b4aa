package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vungle.ads.AdConfig;
import com.vungle.ads.BaseAd;
import com.vungle.ads.InterstitialAd;

import java.util.Map;
import java.util.Objects;

@SuppressLint("LongLogTag")
public class VungleInterstitialAdapter extends InterstitialAdBase {

    public static final String LOG_TAG = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});

    private boolean isMute;

    private InterstitialAd interstitialAd;

    private void loadAd(Context context) {

        interstitialAd = new InterstitialAd(context, mPlacementId, new AdConfig());
        RewardedAdHolder adHolder = new RewardedAdHolder(LOG_TAG);
        adHolder.setInteractionCallback(mCustomInterstitialEventListener);
        interstitialAd.setAdListener(adHolder);

        interstitialAd.load("");
    }

    @Override
    public void loadNetworkAd(Map<String, Object> serverExtras) {
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (serverExtras != null && serverExtras.containsKey(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}))) {
            isMute = (Boolean) Objects.requireNonNull(serverExtras.get(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{})));
        }

        VungleSdkProvider.getInstance().addListener(new NetworkInitializer.Listener() {
            @Override
            public void onSuccess() {
                startLoadAd();
            }

            @Override
            public void onFailure(String message) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), message);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        BaseAd ad = interstitialAd;
        if (ad != null && ad.canPlayAd() && activity != null) {
            interstitialAd.play(activity);
        } else {
            if (mCustomInterstitialEventListener != null) {
                mCustomInterstitialEventListener.onFailure(AdErrorCodes.lookup(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public final void startLoadAd() {
        Context context = ContextProvider.getInstance().getCurrentContext();
        if (context == null) {
            ContextProvider.getInstance();
            context = ContextProvider.getApplicationContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context finalContext = context;
        ContextProvider.getInstance().post(() -> VungleInterstitialAdapter.this.loadAd(finalContext));
    }

    @Override
    public boolean isAdReady() {
        BaseAd ad = interstitialAd;
        return ad != null && ad.canPlayAd();
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdapterTag() {
        return ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdapterVersion() {
        return VungleSdkProvider.getInstance().getAdapterVersion();
    }

    @Override
    public String getNetworkTag() {
        return VungleSdkProvider.getInstance().getKey();
    }

    @Override
    public String getNetworkName() {
        return VungleSdkProvider.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkId() {
        return VungleSdkProvider.getInstance().getNetworkId();
    }
}
