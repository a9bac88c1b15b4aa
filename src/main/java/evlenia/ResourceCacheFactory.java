package evlenia;

public class ResourceCacheFactory<R> implements RequestFactory<R> {
  public final CacheGenerator.Factory cacheFactory;
  public CacheGenerator<R> resourceCache;

  public ResourceCacheFactory(CacheGenerator.Factory cacheFactory) {
    this.cacheFactory = cacheFactory;
  }


  @Override
  public DataFetcher<R> create(DataSource dataSource, boolean notEmpty) {
    if (dataSource == DataSource.MEMORY_CACHE || !notEmpty) {
      return EmptyMatcher.matcher();
    }

    if (resourceCache == null) {
      resourceCache = new CacheGenerator<>(cacheFactory);
    }
    return resourceCache;
  }
}
