package evlenia;

public final class ReportFactory implements Factory<Report> {
  public final Provider<Source> firstSourceProvider;

  public final Provider<Source> secondSourceProvider;

  public final Provider<CacheConfig> cacheConfigProvider;

  public final Provider<EventStoreHelper> eventStoreHelperProvider;

  public final Provider<String> stringProvider;

  public ReportFactory(Provider<Source> firstSourceProvider,
      Provider<Source> secondSourceProvider, Provider<CacheConfig> cacheConfigProvider,
      Provider<EventStoreHelper> eventStoreHelperProvider, Provider<String> stringProvider) {
    this.firstSourceProvider = firstSourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.cacheConfigProvider = cacheConfigProvider;
    this.eventStoreHelperProvider = eventStoreHelperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Report get() {
    return newInstance(firstSourceProvider.get(), secondSourceProvider.get(), cacheConfigProvider.get(), eventStoreHelperProvider.get(), stringProvider);
  }

  public static ReportFactory create(Provider<Source> firstSourceProvider,
      Provider<Source> secondSourceProvider, Provider<CacheConfig> cacheConfigProvider,
      Provider<EventStoreHelper> eventStoreHelperProvider, Provider<String> stringProvider) {
    return new ReportFactory(firstSourceProvider, secondSourceProvider, cacheConfigProvider, eventStoreHelperProvider, stringProvider);
  }

  public static Report newInstance(Source firstSource, Source secondSource,
      Object cacheConfig, Object eventStoreHelper, Provider<String> string) {
    return new Report(firstSource, secondSource, (CacheConfig) cacheConfig, (EventStoreHelper) eventStoreHelper, string);
  }
}
