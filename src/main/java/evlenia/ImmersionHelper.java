package evlenia;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;

import com.gyf.immersionbar.ImmersionBar;

/**
 * ImmersionBar's ImmersionDelegate, which is package-private in com.gyf.immersionbar (as are ImmersionBar's
 * constructors and its onResume/onConfigurationChanged/onDestroy): hands on to ImmersionBar.with(...), whose own
 * manager fragment, added beside the host, then takes the bar through the host's lifecycle.
 */
public final class ImmersionHelper {
    private ImmersionBar immersionBar;

    public ImmersionHelper(Object host) {
        if (host instanceof androidx.fragment.app.Fragment) {
            immersionBar = ImmersionBar.with((androidx.fragment.app.Fragment) host);
        } else if (host instanceof android.app.Fragment) {
            immersionBar = ImmersionBar.with((android.app.Fragment) host);
        } else if (host instanceof Activity) {
            immersionBar = ImmersionBar.with((Activity) host);
        }
    }

    public ImmersionHelper(Activity activity, Dialog dialog) {
        immersionBar = ImmersionBar.with(activity, dialog);
    }

    public ImmersionBar get() {
        return immersionBar;
    }

    public void onActivityCreated(Configuration configuration) {
    }

    public void onResume() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onDestroy() {
        immersionBar = null;
    }
}
