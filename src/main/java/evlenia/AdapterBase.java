package evlenia;

import android.app.Activity;

/**
 * Base of the rewarded-video adapters the mediation loads (the adapters' "AdapterBase" /
 * "BaseRewardVideoAdapter"): an AdAdapterBase with the rewarded show side. Its event record is the
 * tracker info (getEventContext, which ActivityBoundAdapter's session tracker fills in and sends).
 */
public abstract class AdapterBase extends CustomAdBase {
    public CustomRewardInterEventListener mCustomRewardVideoEventListener;

    public String getKey() {
        return getAdapterTag();
    }

    public AdEventReport getEventContext() {
        return getTrackerInfo();
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Releases the network's ad; adapters with something to release override it. */
    @Override
    public void destroy() {
    }

    public abstract void show(Activity activity);

    public final void internalShow(Activity activity, CustomRewardInterEventListener listener) {
        this.mCustomRewardVideoEventListener = listener;
        show(activity);
    }

    public void clearEventListener() {
        mCustomRewardVideoEventListener = null;
    }
}
