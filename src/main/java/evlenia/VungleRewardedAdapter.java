/*
 * An adapter that loads and shows a Vungle rewarded ad for one placement id. loadNetworkAd checks
 * the placement, reads an optional mute flag and starts the SDK. On success, startLoadAd picks an
 * activity or app context and posts createRewardedAd to the main thread, which builds the
 * RewardedAd, wires a RewardedAdHolder to the play and load listeners, and starts loading. show
 * and isAdReady both require that ad to exist and report that it can play. Failures before loading
 * go to mLoadListener, and a failed show goes to mCustomRewardVideoEventListener, each only when
 * that listener is non-null.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vungle.ads.AdConfig;
import com.vungle.ads.RewardedAd;

import java.util.Map;
import java.util.Objects;

@SuppressLint("LongLogTag")
public class VungleRewardedAdapter extends AdapterBase {

    public static final String ADAPTER_TAG = ByteStringLoaderKt.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until createRewardedAd has run on the main thread, so show and isAdReady treat
     * null as not ready.
     */
    private RewardedAd rewardedAd;
    private boolean isMute;
    private RewardedAdHolder rewardedAdHolder;

    private void createRewardedAd(Context context) {
        rewardedAd = new RewardedAd(context, mPlacementId, new AdConfig());
        // The holder becomes the ad's listener and relays its events to the play callback and load
        // listener set here.
        rewardedAdHolder = new RewardedAdHolder(ADAPTER_TAG);
        rewardedAdHolder.setPlayCallback(mCustomRewardVideoEventListener);
        rewardedAdHolder.setClassEventListener(mLoadListener);
        rewardedAd.setAdListener(rewardedAdHolder);
        rewardedAd.load("");
    }

    @Override
    public void loadNetworkAd(Map<String, Object> map) {
        // Without a placement id the load fails at once and the SDK is never started.
        if (TextUtils.isEmpty(mPlacementId)) {
            if (mLoadListener != null) {
                mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (map != null && map.containsKey(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}))) {
            Object mute = map.get(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}));
            // If the key is present but mapped to null, this throws; a value that is not a Boolean
            // fails the cast on the next line.
            Objects.requireNonNull(mute);
            isMute = (Boolean) mute;
        }

        VungleSdkProvider.getInstance().startWith(new AdInitializer.Listener() {
            @Override
            public void onFailure(String s) {
                if (mLoadListener != null) {
                    mLoadListener.onProperty(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{}), s);
                }
            }

            @Override
            public void onSuccess() {
                startLoadAd();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (rewardedAd != null && rewardedAd.canPlayAd() && activity != null) {
            // Setting the play callback again right before play makes the holder report to the
            // listener held now, not the one captured at load.
            rewardedAdHolder.setPlayCallback(mCustomRewardVideoEventListener);
            rewardedAd.play(activity);
        } else {
            // If the ad is missing or not playable, or the activity is null, the play listener
            // gets an error instead, when one is set.
            if (mCustomRewardVideoEventListener != null) {
                mCustomRewardVideoEventListener.onAdError(ErrorFactory.create(ByteStringLoaderKt.decode(new byte[]{}, new byte[]{})));
            }
        }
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

        return VungleSdkProvider.getInstance().getVersion();
    }

    @Override
    public String getNetworkId() {
        return VungleSdkProvider.getInstance().getNetworkId();
    }

    @Override
    public String getNetworkName() {
        return VungleSdkProvider.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkTag() {
        return VungleSdkProvider.getInstance().getKey();
    }

    @Override
    public boolean isAdReady() {
        return rewardedAd != null && rewardedAd.canPlayAd();
    }

    public final void startLoadAd() {
        // Prefers the current activity and falls back to the application context.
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

        final Context finalContext = context;
        // Ad creation is posted to the main thread; finalContext exists because the lambda needs
        // an effectively final variable.
        BrowserApp.getInstance().postToMain(() -> createRewardedAd(finalContext));
    }
}
