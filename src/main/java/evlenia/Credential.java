package evlenia;

/** An id with the token issued for it (TokenPair holds one pair). */
public interface Credential {
    String getId();

    String getToken();
}
