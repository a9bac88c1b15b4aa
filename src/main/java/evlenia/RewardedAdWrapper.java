/*
 * Loads and shows a rewarded ad through the Google Mobile Ads SDK on top of BaseAdLoader's shared
 * context, configuration and error handler. One AdCallbacks object, built in the constructor,
 * supplies both the load callback and the reward listener used when showing.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdWrapper extends BaseAdLoader<RewardedAd> implements ShowableAd {

    public RewardedAdWrapper(
            Context context,
            QueryInfo queryInfo,
            AdConfiguration configuration,
            AdErrorHandler adErrorHandler,
            RewardListener rewardListener
    ) {
        super(context, configuration, queryInfo, adErrorHandler);
        this.eventListener = new AdCallbacks(rewardListener, this);
    }

    @Override
    public void show(Activity activity) {
        RewardedAd rewardedAd = (RewardedAd)this.ad;
        // Showing before an ad is stored in the inherited ad field reports an ad-not-loaded error
        // instead of throwing.
        if (rewardedAd != null) {
            rewardedAd.show(activity, ((AdCallbacks)this.eventListener).getUserEarnedRewardListener());
        } else {
            errorHandler.handleError(AdErrors.adNotLoaded(this.config));
        }

    }

    @Override
    public void loadAd(AdRequest request, AdLoadListener loadListener) {
        // The load result arrives through the AdCallbacks load callback rather than a return
        // value.
        RewardedAd.load(this.context, this.config.getAdUnitId(), request, ((AdCallbacks)this.eventListener).getLoadCallback());
    }
}
