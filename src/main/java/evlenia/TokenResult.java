package evlenia;

/**
 * The auth token the installations service hands out (TokenProvider.getToken): Firebase's
 * InstallationTokenResult. No file reads a member of it yet.
 */
public abstract class TokenResult {
}
