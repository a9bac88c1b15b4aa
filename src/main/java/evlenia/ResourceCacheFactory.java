/*
 * Returns an empty fetcher for memory-cache sources or when notEmpty is false. Otherwise it builds
 * one AnimationTransition on first use and returns that same object on every later call.
 */
package evlenia;

public class ResourceCacheFactory<R> implements RequestFactory<R> {
  public final AnimationTransition.AnimationFactory cacheFactory;
  public AnimationTransition<R> resourceCache;

  public ResourceCacheFactory(AnimationTransition.AnimationFactory cacheFactory) {
    this.cacheFactory = cacheFactory;
  }


  @Override
  public DataFetcher<R> create(DataSource dataSource, boolean notEmpty) {
    if (dataSource == DataSource.MEMORY_CACHE || !notEmpty) {
      return EmptyMatcher.matcher();
    }

    if (resourceCache == null) {
      resourceCache = new AnimationTransition<>(cacheFactory);
    }
    return resourceCache;
  }
}
