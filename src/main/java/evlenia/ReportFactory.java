/*
 * Provider-backed factory that builds a fresh Report on every get call from two Clock sources, a
 * CacheConfig, an EventStoreHelper and a String provider. create and the constructor just store
 * the five providers. get resolves the first four and hands all of them to newInstance.
 */
package evlenia;

public final class ReportFactory implements ValueFactory<Report> {
  public final ValueProvider<Clock> firstSourceProvider;

  public final ValueProvider<Clock> secondSourceProvider;

  public final ValueProvider<CacheConfig> cacheConfigProvider;

  public final ValueProvider<EventStoreHelper> eventStoreHelperProvider;

  public final ValueProvider<String> stringProvider;

  public ReportFactory(ValueProvider<Clock> firstSourceProvider,
      ValueProvider<Clock> secondSourceProvider, ValueProvider<CacheConfig> cacheConfigProvider,
      ValueProvider<EventStoreHelper> eventStoreHelperProvider, ValueProvider<String> stringProvider) {
    this.firstSourceProvider = firstSourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.cacheConfigProvider = cacheConfigProvider;
    this.eventStoreHelperProvider = eventStoreHelperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public Report get() {
    // The string provider is passed on itself rather than resolved, so the Report decides when, or
    // whether, to read the string.
    return newInstance(firstSourceProvider.get(), secondSourceProvider.get(), cacheConfigProvider.get(), eventStoreHelperProvider.get(), stringProvider);
  }

  public static ReportFactory create(ValueProvider<Clock> firstSourceProvider,
      ValueProvider<Clock> secondSourceProvider, ValueProvider<CacheConfig> cacheConfigProvider,
      ValueProvider<EventStoreHelper> eventStoreHelperProvider, ValueProvider<String> stringProvider) {
    return new ReportFactory(firstSourceProvider, secondSourceProvider, cacheConfigProvider, eventStoreHelperProvider, stringProvider);
  }

  /**
   * The config and helper arrive as Object and are cast here, so a value of any other type fails
   * with ClassCastException at this call.
   */
  public static Report newInstance(Clock firstSource, Clock secondSource,
      Object cacheConfig, Object eventStoreHelper, ValueProvider<String> string) {
    return new Report(firstSource, secondSource, (CacheConfig) cacheConfig, (EventStoreHelper) eventStoreHelper, string);
  }
}
