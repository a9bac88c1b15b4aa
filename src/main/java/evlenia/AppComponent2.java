/*
 * Builds a dependency graph once, in the constructor, and serves preferences and history from it.
 * The steps in initialize must stay in order, because each provider is made from ones created
 * earlier. Context, executor and database providers feed the interceptor, repository, local store
 * and executor-db providers, and those in turn feed the history provider. The Builder requires a
 * non-null context before build creates the component.
 */
package evlenia;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent2 extends AppComponent3 {

	public ValueProvider appConfigProvider;

	public ValueProvider contextServiceProvider;

	public ValueProvider contextExecutorProvider;

	public ValueProvider<RequestInterceptor> interceptorProvider;

	public ValueProvider<String> stringProvider;

	public ValueProvider<Context> contextProvider;

	public ValueProvider<AppDatabase> databaseProvider;

	public ValueProvider<Executor> executorProvider;

	public ValueProvider<DataRepository> repositoryProvider;

	public ValueProvider<LocalStore> localStoreProvider;

	public ValueProvider<InterceptorOptions> interceptorOptionsProvider;

	public ValueProvider<ExecutorDbProvider> executorDbProvider;

	public ValueProvider<HistoryStore2> historyProvider;

	public final void initialize(final Context contextParam) {
		executorProvider = CachedProvider.of(ExecutorFactory.create());
		// contextProvider is assigned inline here, so this line must run before any later line
		// that reads this.contextProvider.
		contextServiceProvider = ContextServiceFactory.create(contextProvider = ConstantProvider.of(contextParam), OuteeFactory.create(), CommonFactory.create());
		contextExecutorProvider = CachedProvider.of(ContextExecutorFactory.create(this.contextProvider, this.contextServiceProvider));
		appConfigProvider = ConfigFactory.of(contextProvider, ConfigSourceFactory.create(), ConfigDefaultsFactory.create());
		stringProvider = CachedProvider.of(StringValueFactory.create(this.contextProvider));
		databaseProvider = CachedProvider.of(ReportFactory.of(OuteeFactory.create(), CommonFactory.create(), ReportOptionsFactory.create(), appConfigProvider, stringProvider));
		interceptorOptionsProvider = InterceptorOptionsFactory.create(OuteeFactory.create());
		// The raw ValueProvider casts let the single database provider fill several differently
		// typed parameters here and in the later factories.
		interceptorProvider = InterceptorFactory.create(this.contextProvider, (ValueProvider) databaseProvider, interceptorOptionsProvider, CommonFactory.create());
		repositoryProvider = RepositoryFactory.create(this.executorProvider, this.contextExecutorProvider, interceptorProvider, (ValueProvider) this.databaseProvider, (ValueProvider) this.databaseProvider);
		localStoreProvider = LocalStoreFactory.create(this.contextProvider, this.contextExecutorProvider, (ValueProvider) this.databaseProvider, interceptorProvider, this.executorProvider, (ValueProvider) this.databaseProvider, OuteeFactory.create(), CommonFactory.create(), (ValueProvider) this.databaseProvider);
		executorDbProvider = ExecutorDbProviderFactory.create(this.executorProvider, (ValueProvider) this.databaseProvider, interceptorProvider, (ValueProvider) this.databaseProvider);
		historyProvider = CachedProvider.of(HistoryStoreFactory.create(OuteeFactory.create(), CommonFactory.create(), (ValueProvider) repositoryProvider, this.localStoreProvider, executorDbProvider));
	}

	public AppComponent2(final Context contextParam) {

		initialize(contextParam);
	}

	public static AppComponent3.Builder builder() {
		return new Builder();
	}

	@Override
	public PreferenceStore getPreferences() {

		// The AppDatabase from the database provider is returned as the PreferenceStore, so both
		// come from the same provider.
		return databaseProvider.get();
	}

	@Override
	public HistoryStore2 getHistory() {

		return historyProvider.get();
	}

	public static final class Builder implements AppComponent3.Builder {

		public Context context;

		@Override
		public Builder context(final Context contextParam) {

			// A null context is rejected at once instead of at build time.
			this.context = Requirements.checkNotNull(contextParam);
			return this;
		}

		@Override
		public AppComponent3 build() {

			// Fails if context was never called on this builder.
			Requirements.checkBuilderRequirement(context, Context.class);
			return new AppComponent2(context);
		}
	}

}
