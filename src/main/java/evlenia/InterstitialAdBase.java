/*
 * Base for interstitial ads. Subclasses implement show, and internalShow stores the event handler
 * first, so show can report through mCustomInterstitialEventListener.
 */
package evlenia;

import android.app.Activity;

public abstract class InterstitialAdBase extends CustomAdBase {

    public AdEventHandler mCustomInterstitialEventListener;

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{-76}, new byte[]{-123, -59});
    }

    abstract public void show(Activity activity);

    /**
     * Helper method to inject the event listener and show the ad.
     */
    final public void internalShow(Activity activity, AdEventHandler customInterstitialEventListener) {

        this.mCustomInterstitialEventListener = customInterstitialEventListener;
        show(activity);

    }

    /**
     * After this the handler field is null, so any later use of it by a subclass must allow for
     * that.
     */
    public void clearEventListener() {
        mCustomInterstitialEventListener = null;
    }

}
