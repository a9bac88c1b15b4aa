package evlenia;

/** The show-side events of a rewarded interstitial: those of every mediation ad, plus the reward. */
public interface CustomRewardInterEventListener extends AdEventHandler {
    void onReward();
}
