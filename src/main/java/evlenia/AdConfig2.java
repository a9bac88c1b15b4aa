package evlenia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    @Nullable
    CacheConfig getConfig();

    /**
     * Default settings for ad configuration
     */
    final class Defaults {
        @Nullable
        public static CacheConfig getDefaultConfig(@NotNull AdConfig2 adConfig) {
            return null;
        }
    }
}
