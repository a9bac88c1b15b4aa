/* Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount (not served on Maven
 * Central): the signed-in account as the sign-in screen hands it back, with the server auth code asked for. */
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    private final String serverAuthCode;

    public GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
