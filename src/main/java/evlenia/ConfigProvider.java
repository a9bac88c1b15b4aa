package evlenia;

/**
 * The app's provider settings: the authority of the cache provider (MVCacheProvider), as the
 * manifest registers it. For the cleaner engine it is also the NavigationSource: the two rule
 * resources (header = CacheConfigs.primaryConfig, footer = secondaryConfig: their names are hidden
 * strings) and the engine's saved results, which no database of the first commit holds (null).
 */
public final class ConfigProvider implements NavigationSource {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getAuthority() {
        return AppEnvironment.getContext().getPackageName() + ".mvcache";
    }

    public CacheConfigs.CachedResource headerResource;
    public CacheConfigs.CachedResource footerResource;

    @Override
    public Snapshot getPrimaryRecord() {
        return null;
    }

    @Override
    public CacheConfigs.CachedResource getHeaderColor() {
        if (headerResource == null) {
            refresh();
        }
        return headerResource;
    }

    @Override
    public CacheConfigs.CachedResource getFooterColor() {
        if (footerResource == null) {
            refresh();
        }
        return footerResource;
    }

    @Override
    public void refresh() {
        ByteDecoder decoder = ByteStringDecoder.decoder;
        headerResource = new CacheConfigs.CachedResource(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
        footerResource = new CacheConfigs.CachedResource(decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}),
                decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}));
    }
}
