/* Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient (not served on Maven
 * Central): the intent that opens the sign-in screen (Play services' sign-in action; no Play services here). */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
