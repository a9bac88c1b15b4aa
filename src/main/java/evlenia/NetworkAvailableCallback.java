/*
 * Connectivity callback that sends one event through EventBroadcaster each time a network becomes
 * available.
 */
package evlenia;

import android.net.ConnectivityManager;
import android.net.Network;

public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {
    @Override // android.net.ConnectivityManager.NetworkCallback
    public void onAvailable(Network network) {
        super.onAvailable(network);
        EventBroadcaster.sendEvent(EventType.conversionDebouceTime);
    }
}
