/* Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings and its Builder, which the
 * app calls under these names): the minimum fetch interval. */
package evlenia;

public class ConfigSettings {
    public final long minimumFetchIntervalSeconds;

    ConfigSettings(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static class ConfigSettingsBuilder {
        private long minimumFetchIntervalSeconds = 12 * 60 * 60;

        public ConfigSettingsBuilder setMinimumFetchInterval(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(minimumFetchIntervalSeconds);
        }
    }
}
