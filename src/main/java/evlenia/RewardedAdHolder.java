package evlenia;

import androidx.annotation.NonNull;

import com.vungle.ads.BaseAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleError;

/**
 * 激励广告控制类
 */
public class RewardedAdHolder implements RewardedAdListener {
    /**
     * Placement this holder was created for. The callbacks below fire for every SDK event this
     * listener receives, whatever placement the event reports.
     */
    public final String placementId;/*广告ID*/
    /**
     * Callbacks are volatile so a setter on one thread is seen by SDK events on another. Any of
     * them may be null and is then skipped.
     */
    public volatile InteractionCallback interactionCallback;
    public volatile PlayCallback playCallback;
    public volatile StartCallback startCallback;
    public volatile ClassEventListener classEventListener;

    public RewardedAdHolder(String id) {
        placementId = id;
    }

    /**
     * Clicks reach all three callbacks in the order interaction, start, play.
     */
    @Override
    public void onAdClicked(@NonNull BaseAd baseAd) {
        if (interactionCallback!=null){
            interactionCallback.onClicked();
        }
        if (startCallback!=null){
            startCallback.onClicked();
        }
        if (playCallback!=null){
            playCallback.onClicked();
        }
    }

    @Override
    public void onAdEnd(@NonNull BaseAd baseAd) {
        dispatchEnd(baseAd.getPlacementId());
    }

    /**
     * Load failures go only to classEventListener, with the code turned into a string. Exceptions
     * from the listener are swallowed so they do not reach the SDK.
     */
    @Override
    public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        try {
            if (classEventListener!=null){
                classEventListener.onProperty(String.valueOf(vungleError.getCode()),vungleError.getErrorMessage());
            }
        }catch (Exception ignored){
        }
    }

    /**
     * A play failure reaches interactionCallback as an AdErrorInfo and playCallback as separate
     * code and message strings. startCallback is not told.
     */
    @Override
    public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
        if (interactionCallback!=null){
            AdErrorInfo adError=new AdErrorInfo(vungleError.getCode()+"",vungleError.getErrorMessage());
            interactionCallback.onFailedToPlay(adError);
        }
        if (playCallback!=null){
            playCallback.onFailedToPlay(vungleError.getCode()+"",vungleError.getErrorMessage());
        }
    }

    @Override
    public void onAdImpression(@NonNull BaseAd baseAd) {
    }

    @Override
    public void onAdLeftApplication(@NonNull BaseAd baseAd) {
    }

    /**
     * A successful load is signalled by onVisit with a null argument.
     */
    @Override
    public void onAdLoaded(@NonNull BaseAd baseAd) {
        if (classEventListener!=null){
            classEventListener.onVisit(null);
        }
    }

    @Override
    public void onAdRewarded(@NonNull BaseAd baseAd) {
        if (interactionCallback!=null){
            interactionCallback.onRewarded();
        }
        if (playCallback!=null){
            playCallback.onRewarded();
        }
    }

    @Override
    public void onAdStart(@NonNull BaseAd baseAd) {
        if (interactionCallback!=null){
            interactionCallback.onStarted();
        }
        if (startCallback!=null){
            startCallback.onStarted();
        }
        if (playCallback!=null){
            playCallback.onStarted();
        }
    }



    /**
     * End goes to all three callbacks. Only playCallback also gets onClosed, right after onEnded.
     */
    public void dispatchEnd(String placementId) {

        if (interactionCallback!=null){
            interactionCallback.onEnded();
        }
        if (startCallback!=null){
            startCallback.onEnded();
        }
        if (playCallback!=null){
            playCallback.onEnded();
            playCallback.onClosed();
        }
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    public void setInteractionCallback(InteractionCallback interactionCallback) {
        this.interactionCallback = interactionCallback;
    }

    public void setStartCallback(StartCallback startCallback) {
        this.startCallback = startCallback;
    }

    public void setClassEventListener(ClassEventListener classEventListener) {
        this.classEventListener = classEventListener;
    }
}
