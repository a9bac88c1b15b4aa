/* Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient
 * (no Firebase here): enqueue and execute hand the call on to OkHttp as it is, unmeasured. */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
