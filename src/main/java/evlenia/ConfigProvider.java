package evlenia;

/**
 * The app's provider settings: the authority of the cache provider (MVCacheProvider), as the
 * manifest registers it.
 */
public final class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getAuthority() {
        return AppEnvironment.getContext().getPackageName() + ".mvcache";
    }
}
