/*
 * Holds the current RemoteConfig in a volatile field so other threads see replacements.
 */
package evlenia;

public final class ConfigHolder extends HolderBase {
    public volatile RemoteConfig config;
}
