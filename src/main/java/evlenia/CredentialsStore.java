/*
 * Contract for saving credentials under an AuthScope, finding them by scope, and clearing them.
 */
package evlenia;

public interface CredentialsStore {
    void save(AuthScope scope, Credentials credentials);

    Credentials find(AuthScope scope);

    void clear();
}
