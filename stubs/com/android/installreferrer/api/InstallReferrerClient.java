package com.android.installreferrer.api;

import android.content.Context;

/**
 * Stand-in for the Play install referrer library's client: there is no Play Store here. The
 * connection answers at once: OK with the referrer in {@link #installReferrer} when one is set
 * (tests set it), else FEATURE_NOT_SUPPORTED, as on a device without the Play Store.
 */
public class InstallReferrerClient {
    public static String installReferrer;

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private boolean connected;

    public void startConnection(InstallReferrerStateListener listener) {
        connected = installReferrer != null;
        listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("not connected");
        }
        return new ReferrerDetails(installReferrer);
    }

    public void endConnection() {
        connected = false;
    }
}
