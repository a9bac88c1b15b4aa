package evlenia;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What a shown full-screen ad reports back to the manager that showed it.
 */
public interface AdInteractionListener {

    void onAdClicked();

    void onAdClosed();

    void onAdDisplayFailed();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdExpired();
}
