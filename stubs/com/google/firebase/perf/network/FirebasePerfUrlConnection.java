/* Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection
 * (no Firebase here): instrument hands the connection back as it is, unmeasured. */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
