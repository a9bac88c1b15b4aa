/*
 * Receives rewarded-ad events from the Vungle SDK and fans them out to up to four optional
 * callbacks held in volatile fields. Setters can change these at any time, and passing null stops
 * that callback. Clicks, starts and ends reach the interaction, start and play callbacks. Load
 * success and load failure reach only classEventListener, and the reward reaches only
 * playCallback. A null field just skips that target.
 */
package evlenia;

import androidx.annotation.NonNull;

import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

/**
 * 激励广告控制类
 */
public class RewardedAdHolder implements RewardedAdListener {
    public final String placementId;/*广告ID*/
    /**
     * volatile makes a callback set on one thread visible when the SDK calls back on another.
     */
    public volatile AdEventHandler interactionCallback;
    public volatile CustomRewardInterEventListener playCallback;
    public volatile AdEventHandler startCallback;
    public volatile LoadListener classEventListener;

    public RewardedAdHolder(String id) {
        placementId = id;
    }

    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        if (interactionCallback!=null){
            interactionCallback.onAdClicked();
        }
        if (startCallback!=null){
            startCallback.onAdClicked();
        }
        if (playCallback!=null){
            playCallback.onAdClicked();
        }
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
        dispatchEnd(baseAd.getPlacementId());
    }

    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        // The numeric error code is turned into a string; any exception thrown by the listener is
        // swallowed here, so it does not reach the SDK.
        try {
            if (classEventListener!=null){
                classEventListener.onProperty(String.valueOf(vungleError.getCode()),vungleError.getErrorMessage());
            }
        }catch (Exception ignored){
        }
    }

    /**
     * A play failure reaches interactionCallback and playCallback as the same error (code and
     * message). startCallback is not told.
     */
    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        if (interactionCallback!=null){
            // The error carries the code as text, an empty second field and the SDK's message.
            NamedValue2 adError=ErrorFactory.create(vungleError.getCode()+"","",vungleError.getErrorMessage());
            interactionCallback.onAdError(adError);
        }
        if (playCallback!=null){
            playCallback.onAdError(ErrorFactory.create(vungleError.getCode()+"","",vungleError.getErrorMessage()));
        }
    }

    /**
     * Impressions are reported from onAdStart instead, so this event is ignored.
     */
    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        if (classEventListener!=null){
            // A successful load is reported with a null argument.
            classEventListener.onVisit(null);
        }
    }

    @Override
    public void onAdRewarded(@NonNull BaseAd baseAd) {
        if (playCallback!=null){
            playCallback.onReward();
        }
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
        // The start of playback is what each callback receives as its impression.
        if (interactionCallback!=null){
            interactionCallback.onImpression();
        }
        if (startCallback!=null){
            startCallback.onImpression();
        }
        if (playCallback!=null){
            playCallback.onImpression();
        }
    }



    /**
     * End goes to all three callbacks. Only playCallback also gets onAdCollapsed, right after onAdComplete.
     */
    public void dispatchEnd(String placementId) {

        if (interactionCallback!=null){
            interactionCallback.onAdCollapsed();
        }
        if (startCallback!=null){
            startCallback.onAdCollapsed();
        }
        if (playCallback!=null){
            // The order is fixed: completion first, then collapse.
            playCallback.onAdComplete();
            playCallback.onAdCollapsed();
        }
    }

    public void setPlayCallback(CustomRewardInterEventListener playCallback) {
        this.playCallback = playCallback;
    }

    public void setInteractionCallback(AdEventHandler interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    public void setStartCallback(AdEventHandler startCallback) {
        this.startCallback = startCallback;
    }

    public void setClassEventListener(LoadListener classEventListener) {
        this.classEventListener = classEventListener;
    }
}
