package evlenia;

import android.app.Activity;

/** Base of the splash (app-open) adapters the mediation loads: an AdAdapterBase with the splash show side. */
public abstract class CustomSplashAdapter extends CustomAdBase {
    public AdEventHandler mCustomSplashEventListener;

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public abstract void show(Activity activity);

    public final void internalShow(Activity activity, AdEventHandler listener) {
        this.mCustomSplashEventListener = listener;
        show(activity);
    }

    public void clearEventListener() {
        mCustomSplashEventListener = null;
    }
}
