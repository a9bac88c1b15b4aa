/*
 * Immutable description of where a credential applies: host, port, realm and auth scheme, where a
 * null string or a port of -1 acts as a wildcard. The constructors normalise their input by
 * lower-casing the host, upper-casing the scheme and turning any negative port into -1, so equals,
 * hashCode and matchScore can compare fields directly. equals and hashCode use the four scope
 * fields and ignore httpHost. matchScore ranks how well two scopes fit and returns -1 on a
 * conflict.
 */
package evlenia;

import org.apache.http.HttpHost;
import org.apache.http.util.LangUtils;

import java.util.Locale;

@ThreadingContract(threading = ImmutabilityMode.IMMUTABLE)
public class AuthScope {
    public static final String ANY_HOST = null;
    public static final int ANY_PORT = -1;
    public static final String ANY_REALM = null;
    public static final String ANY_SCHEME = null;
    /**
     * Every field is a wildcard. Matching ANY against itself scores 15, because null equals null
     * counts as an exact match.
     */
    public static final AuthScope ANY = new AuthScope(ANY_HOST, -1, ANY_REALM, ANY_SCHEME);
    public final String host;
    /**
     * Set from the HttpHost constructors, copied by the copy constructor and null otherwise; it is
     * not part of equals or hashCode.
     */
    public final HttpHost httpHost;
    public final int port;
    public final String realm;
    public final String scheme;

    @Override
    public boolean equals(Object scope) {
        if (scope == null) {
            return false;
        }
        if (scope == this) {
            return true;
        }
        if (!(scope instanceof AuthScope)) {
            // Object.equals is identity, and identity was already ruled out above, so this yields
            // false.
            return super.equals(scope);
        }
        AuthScope that = (AuthScope) scope;
        if (LangUtils.equals(this.host, that.host) && this.port == that.port && LangUtils.equals(this.realm, that.realm) && LangUtils.equals(this.scheme, that.scheme)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals, in a fixed order from seed 17, so equal scopes
        // hash alike.
        return LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(17, this.host), this.port), this.realm), this.scheme);
    }

    /**
     * Adds 1 for scheme, 2 for realm, 4 for port and 8 for host when both sides agree. A wildcard
     * on one side adds nothing but doesn't fail, while two differing concrete values return -1 at
     * once. Example: (h, 443, null, BASIC) against (h, -1, r, BASIC) gives 1 + 0 + 0 + 8 = 9. that
     * must not be null.
     */
    public int matchScore(AuthScope that) {
        int match = 0;
        if (LangUtils.equals(this.scheme, that.scheme)) {
            match = 0 + 1;
        } else if (this.scheme != ANY_SCHEME && that.scheme != ANY_SCHEME) {
            return -1;
        }
        if (LangUtils.equals(this.realm, that.realm)) {
            match += 2;
        } else if (this.realm != ANY_REALM && that.realm != ANY_REALM) {
            return -1;
        }
        if (this.port == that.port) {
            match += 4;
        } else if (this.port != -1 && that.port != -1) {
            return -1;
        }
        if (LangUtils.equals(this.host, that.host)) {
            return match + 8;
        }
        // The hosts differ here, so a wildcard on either side keeps the score without the host's
        // 8.
        if (this.host == ANY_HOST || that.host == ANY_HOST) {
            return match;
        }
        return -1;
    }

    @Override
    public String toString() {
        // Builds text such as BASIC 'r'@h:80. A null realm prints <any realm>, and the port
        // appears only when there is a host.
        StringBuilder buffer = new StringBuilder();
        String str = this.scheme;
        if (str != null) {
            buffer.append(str.toUpperCase(Locale.ROOT));
            buffer.append(' ');
        }
        if (this.realm != null) {
            buffer.append('\'');
            buffer.append(this.realm);
            buffer.append('\'');
        } else {
            buffer.append("<any realm>");
        }
        str = this.host;
        if (str != null) {
            buffer.append('@');
            buffer.append(str);
            if (this.port >= 0) {
                buffer.append(':');
                buffer.append(this.port);
            }
        }
        return buffer.toString();
    }

    public AuthScope(HttpHost httpHost, String realm, String schemeName) {
        ArgChecks.notNull(httpHost, "Host");
        this.host = httpHost.getHostName().toLowerCase(Locale.ROOT);
        // HttpHost reports an unset port as negative, and it is stored as the -1 wildcard.
        this.port = httpHost.getPort() < 0 ? -1 : httpHost.getPort();
        this.realm = realm != null ? realm : ANY_REALM;
        this.scheme = schemeName != null ? schemeName.toUpperCase(Locale.ROOT) : ANY_SCHEME;
        this.httpHost = httpHost;
    }

    public AuthScope(HttpHost httpHost) {
        this(httpHost, ANY_REALM, ANY_SCHEME);
    }

    public AuthScope(String host, int port, String realm, String schemeName) {
        this.host = host == null ? ANY_HOST : host.toLowerCase(Locale.ROOT);
        this.port = port < 0 ? -1 : port;
        this.realm = realm != null ? realm : ANY_REALM;
        this.scheme = schemeName != null ? schemeName.toUpperCase(Locale.ROOT) : ANY_SCHEME;
        this.httpHost = null;
    }

    public AuthScope(String host, int port, String realm) {
        this(host, port, realm, ANY_SCHEME);
    }

    public AuthScope(String host, int port) {
        this(host, port, ANY_REALM, ANY_SCHEME);
    }

    public AuthScope(AuthScope authscope) {
        ArgChecks.notNull(authscope, "Scope");
        // Copies the already normalised fields as they are, including httpHost, so the copy equals
        // the source.
        this.host = authscope.getHost();
        this.port = authscope.getPort();
        this.realm = authscope.getRealm();
        this.scheme = authscope.getScheme();
        this.httpHost = authscope.getHttpHost();
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public String getRealm() {
        return this.realm;
    }

    public String getScheme() {
        return this.scheme;
    }

    public HttpHost getHttpHost() {
        return this.httpHost;
    }
}
