/*
 * Adapts a Vungle interstitial to the InterstitialAdBase contract. loadNetworkAd checks the
 * placement id and starts the SDK through VungleSdkProvider. Once the SDK starts, startLoadAd
 * picks a context and posts loadAd to the main thread, which builds the InterstitialAd and wires a
 * RewardedAdHolder as its listener. show and isAdReady both need an ad whose canPlayAd is true.
 * Load failures go to mLoadListener.onProperty and show failures to
 * mCustomInterstitialEventListener.onAdError.
 */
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
    /**
     * Receives the SDK ad callbacks and forwards them to the listeners bound in loadAd and show.
     */
    private RewardedAdHolder adHolder;

    private void loadAd(Context context) {

        // Each call replaces the previous interstitialAd and adHolder.
        interstitialAd = new InterstitialAd(context, mPlacementId, new AdConfig());
        adHolder = new RewardedAdHolder(LOG_TAG);
        adHolder.setInteractionCallback(mCustomInterstitialEventListener);
        adHolder.setClassEventListener(mLoadListener);
        // The listener is attached before load so that callbacks fired during loading reach
        // adHolder.
        interstitialAd.setAdListener(adHolder);

        interstitialAd.load("");
    }

    @Override
    public void loadNetworkAd(Map<String, Object> serverExtras) {
        // Without a placement id nothing is loaded, and the failure is reported only if a load
        // listener is set.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (serverExtras != null && serverExtras.containsKey(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}))) {
            // requireNonNull throws if the key maps to null, and the cast throws if the value is
            // not a Boolean.
            isMute = (Boolean) Objects.requireNonNull(serverExtras.get(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{})));
        }

        // Loading waits until the SDK reports that it has started, and a start failure message
        // goes straight to the load listener.
        VungleSdkProvider.getInstance().startWith(new AdInitializer.Listener() {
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
            // Binding again uses the listener held at show time, which may differ from the one
            // bound in loadAd.
            adHolder.setInteractionCallback(mCustomInterstitialEventListener);
            interstitialAd.play(activity);
        } else {
            if (mCustomInterstitialEventListener != null) {
                mCustomInterstitialEventListener.onAdError(ErrorFactory.create(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public final void startLoadAd() {
        // The current activity is preferred, the application context is the fallback, and with
        // neither an error goes to the load listener.
        Context context = BrowserApp.getInstance().getActivity();
        if (context == null) {
            context = BrowserApp.getContext();
        }
        if (context == null) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context finalContext = context;
        // finalContext gives the lambda an effectively final copy, and postToMain runs loadAd on
        // the main thread.
        BrowserApp.getInstance().postToMain(() -> VungleInterstitialAdapter.this.loadAd(finalContext));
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
        // Version, key, name and id all come from the shared VungleSdkProvider instance, not from
        // this adapter.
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
