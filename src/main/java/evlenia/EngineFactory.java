/*
 * Factory that builds an Engine from four providers. Each get call pulls a fresh value from every
 * provider and hands all four to CacheModule.provideCache. The result must be non-null, otherwise
 * construction fails.
 */
package evlenia;

import android.content.Context;

public final class EngineFactory implements Supplier<Engine> {

  public final Provider<Context> contextProvider;

  public final Provider<Config> configProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<Options> optionsProvider;

  public EngineFactory(Provider<Context> contextProvider, Provider<Config> configProvider,
      Provider<Executor> executorProvider, Provider<Options> optionsProvider) {

    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public Engine get() {
    // Asks each provider again on every call, so caching depends on the providers themselves.
    return provideEngine(contextProvider.get(), configProvider.get(), executorProvider.get(), optionsProvider.get());
  }

  public static Engine provideEngine(Context context, Config config, Executor executor, Options options) {
    // Throws with this message if provideCache returns null, so callers never receive a null
    // Engine.
    return Preconditions.checkNotNull(
        CacheModule.provideCache(context, config, executor, options), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EngineFactory create(Provider<Context> contextProvider, Provider<Config> configProvider,
      Provider<Executor> executorProvider, Provider<Options> optionsProvider) {

    return new EngineFactory(contextProvider, configProvider, executorProvider, optionsProvider);
  }
}
