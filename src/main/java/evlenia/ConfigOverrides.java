package evlenia;

/** Local config values that go before the remote ones (RemoteConfig): the app's config file (ConfigStore); null when it has no value. */
public class ConfigOverrides {
    public static String getString(String key) {
        return ConfigStore.getInstance(AppEnvironment.getContext()).getString(key);
    }

    public static Long getLong(String key) {
        String value = getString(key);
        return value == null ? null : Long.valueOf(value.trim());
    }

    public static Double getDouble(String key) {
        String value = getString(key);
        return value == null ? null : Double.valueOf(value.trim());
    }
}
