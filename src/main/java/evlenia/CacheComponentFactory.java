/*
 * Builds a CacheComponent from nine injected providers. The providers are stored at construction
 * but only read in get(), which asks each one for a value and passes all nine to newInstance, so
 * each get() builds a new CacheComponent from the providers' current values. create() and
 * newInstance() are static shortcuts: the first wraps providers, and the second skips them and
 * takes ready values.
 */
package evlenia;

import android.content.Context;

import java.util.concurrent.Executor;

public final class CacheComponentFactory implements ValueFactory<CacheComponent> {
   public final ValueProvider<Context> contextProvider;
   public final ValueProvider<ClockSource> clockProvider;
   public final ValueProvider<ComponentConfig> configProvider;
   public final ValueProvider<ComponentSettings> settingsProvider;
   public final ValueProvider<Executor> executorProvider;
   public final ValueProvider<StorageAccess> storageProvider;
   /**
    * uiProvider and backgroundProvider share the type ThreadContext, so swapping them in a
    * constructor or create() call compiles without error and gives the component the wrong thread.
    */
   public final ValueProvider<ThreadContext> uiProvider;
   public final ValueProvider<ThreadContext> backgroundProvider;
   public final ValueProvider<CacheStore> cacheProvider;

   public CacheComponentFactory(ValueProvider<Context> contextProvider, ValueProvider<ClockSource> clockProvider, ValueProvider<ComponentConfig> configProvider, ValueProvider<ComponentSettings> settingsProvider, ValueProvider<Executor> executorProvider, ValueProvider<StorageAccess> storageProvider, ValueProvider<ThreadContext> uiProvider, ValueProvider<ThreadContext> backgroundProvider, ValueProvider<CacheStore> cacheProvider) {
      super();
      this.contextProvider = contextProvider;
      this.clockProvider = clockProvider;
      this.configProvider = configProvider;
      this.settingsProvider = settingsProvider;
      this.executorProvider = executorProvider;
      this.storageProvider = storageProvider;
      this.uiProvider = uiProvider;
      this.backgroundProvider = backgroundProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public CacheComponent get() {
      // Argument order must match newInstance's parameter list, and each provider is asked exactly
      // once per call, in this order.
      return newInstance(this.contextProvider.get(), this.clockProvider.get(), this.configProvider.get(), this.settingsProvider.get(), this.executorProvider.get(), this.storageProvider.get(), this.uiProvider.get(), this.backgroundProvider.get(), this.cacheProvider.get());
   }

   /**
    * Passes values straight to the CacheComponent constructor, so a null reaching it is not caught
    * here.
    */
   public static CacheComponent newInstance(Context context, ClockSource clock, ComponentConfig config, ComponentSettings settings, Executor queryExecutor, StorageAccess storage, ThreadContext ui, ThreadContext background, CacheStore cache) {
      return new CacheComponent(context, clock, config, settings, queryExecutor, storage, ui, background, cache);
   }

   public static CacheComponentFactory create(ValueProvider<Context> contextProvider, ValueProvider<ClockSource> clockProvider, ValueProvider<ComponentConfig> configProvider, ValueProvider<ComponentSettings> settingsProvider, ValueProvider<Executor> executorProvider, ValueProvider<StorageAccess> storageProvider, ValueProvider<ThreadContext> uiProvider, ValueProvider<ThreadContext> backgroundProvider, ValueProvider<CacheStore> cacheProvider) {
      return new CacheComponentFactory(contextProvider, clockProvider, configProvider, settingsProvider, executorProvider, storageProvider, uiProvider, backgroundProvider, cacheProvider);
   }
}
