/*
 * Asynchronous identity contract: it fetches an id and a token (optionally forcing a refresh) and
 * deletes the identity through Tasks. It also registers a string callback.
 */
package evlenia;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    @NonNull
    Task<String> getId();

    @NonNull
    Task<TokenResult> getToken(boolean forceRefresh);

    @Retain
    RegistrationHandle register(@NonNull StringCallback callback);

    @NonNull
    Task<Void> deleteIdentity();
}
