/*
 * Called when the install-referrer client finishes connecting. On OK it passes the referrer string
 * to InstallTracker.sendInstallBroadcast, ignoring any read failure, and it always ends the
 * connection afterwards.
 */
package evlenia;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/** The install-referrer connection's listener: hands the referrer to InstallTracker.sendInstallBroadcast. */
public class ReferrerListener implements InstallReferrerStateListener {
    /**
     * Must be set before the connection starts, because the callback reads from this client and
     * then ends it.
     */
    public InstallReferrerClient client;

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                InstallTracker.sendInstallBroadcast(client.getInstallReferrer().getInstallReferrer());
            } catch (Exception ignored) {
            }
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
