package evlenia;

/**
 * Ad configuration description
 */
public interface AdConfig2 {
    /**
     * Returns the credentials.
     *
     * @return credentials
     */
    @eterosb
    Credentials getCredentials();

    /**
     * Return application ID
     *
     * @return application ID
     */
    @eterosb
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
        public static CacheConfig getDefaultConfig(@eterosb AdConfig2 adConfig) {
            return null;
        }
    }
}
