package evlenia;

/**
 * The cleaner engine's configuration, which AppComponent.init takes at the app's start: its app id
 * is a hidden string, it carries no credentials data (nothing in the code reads them) and it asks
 * for the default scan settings.
 */
public final class EngineConfig implements AdConfig2 {

    @Override
    public Credentials getCredentials() {
        return new Credentials() {
        };
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public CacheConfig getConfig() {
        return AdConfig2.Defaults.getDefaultConfig(this);
    }
}
