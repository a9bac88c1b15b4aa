/*
 * Runs a Google Sign-In flow that ends with a server auth code being handed to a provider built by
 * ProviderFactory. signIn stores the callback, builds the GoogleSignInClient from serverClientId
 * on first use and launches its sign-in intent with request code 1024. The hosting Activity must
 * forward its onActivityResult here, where the same code selects the result. A non-empty server
 * auth code goes to onServerAuthCode, which loads it into the provider along with the stored
 * callback. Every failure path instead reports -100 to that callback when one is set.
 */
package evlenia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignInHelper {
    @NeverNull
    public final Activity activity;
    /**
     * Provider created afresh on each onServerAuthCode call; it stays null until a code has
     * arrived.
     */
    @MaybeNull
    public BaseActivity authService;
    /**
     * Each signIn call sets this and replaces any earlier callback; success through the provider
     * and -100 on failure are both delivered here.
     */
    @MaybeNull
    public ResultCallback2 callback;
    /**
     * Built on the first signIn and then reused, so it keeps the serverClientId it was built with.
     */
    @MaybeNull
    public GoogleSignInClient signInClient;
    @NeverNull
    public String serverClientId;

    public GoogleSignInHelper(@NeverNull Activity activity, @NeverNull String serverClientId) {
        this.activity = activity;
        this.serverClientId = serverClientId;
    }

    /**
     * Changing the ID after the client exists does not affect that client until buildClient runs
     * again.
     */
    public final void setServerClientId(@NeverNull String id) {
        this.serverClientId = id;
    }

    @NeverNull
    public final String getServerClientId() {
        return this.serverClientId;
    }

    public final void signIn(@MaybeNull ResultCallback2 cb) {
        this.callback = cb;
        if (this.signInClient == null) {
            buildClient();
        }
        Activity activity = this.activity;
        GoogleSignInClient googleSignInClient = this.signInClient;
        // The request code 1024 must match the check in onActivityResult, or the result is ignored
        // there.
        activity.startActivityForResult(googleSignInClient == null ? null : googleSignInClient.getSignInIntent(), 1024);
    }

    public final void onActivityResult(int requestCode, int resultCode, @MaybeNull Intent data) {
        // Results for other request codes belong to the host Activity and are left untouched.
        if (requestCode != 1024) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; any other
            // exception raised while reading the account falls to the generic catch below.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String serverAuthCode = account.getServerAuthCode();
            // A null or empty code counts as failure, because the provider is given nothing else
            // to work with.
            if (serverAuthCode != null && serverAuthCode.length() != 0) {
                this.onServerAuthCode(serverAuthCode);
            } else {
                ResultCallback2 resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onMessage(-100, ByteDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (ApiException e) {
            ResultCallback2 resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.onMessage(-100, ByteDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e2) {
            ResultCallback2 resultCallback3 = this.callback;
            if (resultCallback3 != null) {
                resultCallback3.onMessage(-100, ByteDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public final void buildClient() {
        // requestServerAuthCode makes the account carry a one-time code for the backend identified
        // by serverClientId, and requestEmail adds the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestServerAuthCode(this.serverClientId).requestEmail().build();
        this.signInClient = GoogleSignIn.getClient(this.activity, gso);
    }

    public final void onAuthResult(String result) {
    }

    public final void onServerAuthCode(String serverAuthCode) {
        try {
            // The provider is recreated for every code, replacing any earlier authService.
            this.authService = ProviderFactory.create(new ActivityHolder(this.activity), 14);
            Bundle bundle = new Bundle();
            bundle.putString(BaseActivity.ID_KEY, serverAuthCode);
            BaseActivity service = this.authService;
            if (service != null) {
                // The stored callback is passed on so the provider reports the final outcome to
                // the same listener that started sign-in.
                service.load(bundle, this.callback);
            }
        } catch (Exception e) {
            // Creation or load failures are logged and then reported as -100, the same as sign-in
            // failures.
            e.printStackTrace();
            ResultCallback2 resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onMessage(-100, ByteDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
