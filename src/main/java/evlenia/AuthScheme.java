/*
 * Defines an HTTP authentication scheme that reads a challenge header, reports its name, realm and
 * state, and builds an authorization header.
 */
package evlenia;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

public interface AuthScheme {
    void processChallenge(Header challenge) throws BrowserException4;

    String getSchemeName();

    String getParameter(String name);

    String getRealm();

    boolean isConnectionBased();

    boolean isComplete();

    @Deprecated
    Header authenticate(Credentials credentials, HttpRequest httpRequest) throws AdException;
}
