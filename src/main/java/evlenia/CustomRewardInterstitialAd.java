/*
 * Stores the caller's event listener and then hands off to the subclass's show; clearEventListener
 * drops the stored listener again.
 */
package evlenia;

import android.app.Activity;

public abstract class CustomRewardInterstitialAd extends CustomAdBase {

    public CustomRewardInterEventListener mCustomRewardInterEventListener;

    public final void internalShow(Activity paramActivity, CustomRewardInterEventListener paramCustomRewardInterEventListener) {
        // Assigned before show runs, so the subclass can report events from inside show itself.
        mCustomRewardInterEventListener = paramCustomRewardInterEventListener;
        show(paramActivity);
    }

    public void clearEventListener() {
        mCustomRewardInterEventListener = null;
    }

    @Override
    public String getAdType() {
        return StringDecoder4.decode(new byte[]{(byte) 0xa2},new byte[]{(byte) 0x94,(byte) 0x33});
    }

    public abstract void show(Activity paramActivity);
}
