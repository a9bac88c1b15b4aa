/*
 * Ad event listener used by AdSplashActivity's splash ad request. When onTitle fires, it waits one
 * second and then asks AdManager to preload a fixed key. Its other overrides only call through to
 * the base class.
 */
package renvavik;

import android.os.Handler;

import evlenia.AdManager;
import evlenia.CanBeNull;
import evlenia.ForecastCallbacks;
import evlenia.StringDecoder;

public final class AdSplashCallback extends ForecastCallbacks {

    @Override
    public void onTitle(@CanBeNull String forNew) {
        super.onTitle(forNew);

        // new Handler() binds to the calling thread's Looper, so the preload runs on that thread
        // one second later.
        new Handler().postDelayed(AdSplashCallback::reportAdShown, 1000L);
    }

    public static final void reportAdShown() {
        AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onWarning(@CanBeNull String forWarning) {
        super.onWarning(forWarning);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onClosed() {
        super.onClosed();
    }
}
