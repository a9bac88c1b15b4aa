/* Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (no
 * Firebase here): there is no messaging service to hand out a token, so getToken's task fails. */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("no messaging service"));
        return source.getTask();
    }
}
