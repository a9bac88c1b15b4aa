/*
 * Groups the string keys for HTTP authentication settings: proxy and target scheme preference, and
 * credential charset.
 */
package evlenia;

@Deprecated
public interface HttpAuthParams {
    String PROXY_SCHEME_PREF = "http.auth.proxy-scheme-pref";

    String CREDENTIAL_CHARSET = "http.auth.credential-charset";

    String TARGET_SCHEME_PREF = "http.auth.target-scheme-pref";
}
