/*
 * Immutable credential that holds an id and a token and returns both exactly as stored, with no
 * checks on either.
 */
package evlenia;

public final class TokenPair implements Credential {
    public final String id;
    public final String token;

    public TokenPair(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getToken() {
        return this.token;
    }
}
