/*
 * Restarts InstallTracker's install check each time a connectivity broadcast finds the device
 * connected. register sets up one receiver for the process.
 */
package evlenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/** Re-runs the install check when the connection changes (registered once by InstallTracker). */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static ConnectivityReceiver registered;

    public static synchronized void register(Context context) {
        // Because the null check is synchronized, repeated or concurrent calls still register only
        // one receiver.
        if (registered == null) {
            registered = new ConnectivityReceiver();
            context.registerReceiver(registered, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This broadcast also fires when the connection drops, so only a connected state starts
        // the check.
        if (NetworkUtils.isConnected(context)) {
            InstallTracker.startInstallCheck();
        }
    }
}
