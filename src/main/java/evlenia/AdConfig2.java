package evlenia;

import org.jetbrains.annotations.NotNull;

/**
 * Ad configuration description
 */
public interface AdConfig2 {
    /**
     * Returns the credentials.
     *
     * @return credentials
     */
    @NotNull
    Credentials getCredentials();

    /**
     * Return application ID
     *
     * @return application ID
     */
    @NotNull
    String getAppId();

    /**
     * Returns the cache configuration, if any.
     *
     * @return cache configuration or null
     */
    @brorto
    CacheConfig getConfig();

    /**
     * Default settings for ad configuration
     */
    final class Defaults {
        @brorto
        public static CacheConfig getDefaultConfig(@NotNull AdConfig2 adConfig) {
            return null;
        }
    }
}
