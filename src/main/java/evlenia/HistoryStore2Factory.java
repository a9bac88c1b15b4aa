/*
 * Builds HistoryStore2 instances from five providers held in final fields. get resolves each
 * provider once, in constructor order, and passes the results to create, so each call yields a new
 * HistoryStore2 with whatever the providers return at that moment. newInstance wraps the
 * constructor, and create lets callers supply the five dependencies directly. The two Source
 * arguments are positional: first, then second.
 */
package evlenia;

public final class HistoryStore2Factory implements rtowbbr<HistoryStore2> {
    public final ereobssr<Source> firstSourceProvider;
    public final ereobssr<Source> secondSourceProvider;
    public final ereobssr<Store> storeProvider;
    public final ereobssr<Config> configProvider;
    public final ereobssr<Logger> loggerProvider;

    public HistoryStore2Factory(ereobssr<Source> provider, ereobssr<Source> provider2, ereobssr<Store> provider3, ereobssr<Config> provider4, ereobssr<Logger> provider5) {
        this.firstSourceProvider = provider;
        this.secondSourceProvider = provider2;
        this.storeProvider = provider3;
        this.configProvider = provider4;
        this.loggerProvider = provider5;
    }

    public static HistoryStore2 create(Source source, Source secondSource, Store store, Config config, Logger logger) {
        return new HistoryStore2(source, secondSource, store, config, logger);
    }

    public static HistoryStore2Factory newInstance(ereobssr<Source> provider, ereobssr<Source> secondSourceProvider, ereobssr<Store> storeProvider, ereobssr<Config> configProvider, ereobssr<Logger> loggerProvider) {
        return new HistoryStore2Factory(provider, secondSourceProvider, storeProvider, configProvider, loggerProvider);
    }

    @Override
    public HistoryStore2 get() {
        // No caching happens here: two get calls build two separate HistoryStore2 objects.
        return create(this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.loggerProvider.get());
    }
}
