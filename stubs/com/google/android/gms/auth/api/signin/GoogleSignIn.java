/* Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn (not served on Maven Central):
 * the client for some options, and the account a sign-in screen's result carries (extra "googleSignInAccount");
 * a result without one fails as a cancelled sign-in (status 12501). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        Object account = data == null ? null : data.getSerializableExtra("googleSignInAccount");
        if (account instanceof GoogleSignInAccount) {
            source.setResult((GoogleSignInAccount) account);
        } else {
            source.setException(new ApiException(12501));
        }
        return source.getTask();
    }
}
