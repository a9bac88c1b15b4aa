package evlenia;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent2 extends AppComponent3 {

	public InstanceProvider appConfigProvider;

	public InstanceProvider contextServiceProvider;

	public InstanceProvider contextExecutorProvider;

	public InstanceProvider<RequestInterceptor> interceptorProvider;

	public InstanceProvider<String> stringProvider;

	public InstanceProvider<Context> contextProvider;

	public InstanceProvider<AppDatabase> databaseProvider;

	public InstanceProvider<Executor> executorProvider;

	public InstanceProvider<DataRepository> repositoryProvider;

	public InstanceProvider<LocalStore> localStoreProvider;

	public InstanceProvider<InterceptorOptions> interceptorOptionsProvider;

	public InstanceProvider<ExecutorDbProvider> executorDbProvider;

	public InstanceProvider<HistoryStore2> historyProvider;

	public final void initialize(final Context contextParam) {
		executorProvider = CachedProvider.of(ExecutorFactory.create());
		contextServiceProvider = ContextServiceFactory.create(contextProvider = ConstantProvider.of(contextParam), OuteeFactory.create(), CommonFactory.create());
		contextExecutorProvider = CachedProvider.of(ContextExecutorFactory.create(this.contextProvider, this.contextServiceProvider));
		appConfigProvider = ConfigFactory.of(contextProvider, ConfigSourceFactory.create(), ConfigDefaultsFactory.create());
		stringProvider = CachedProvider.of(StringValueFactory.create(this.contextProvider));
		databaseProvider = CachedProvider.of(ReportFactory.of(OuteeFactory.create(), CommonFactory.create(), ReportOptionsFactory.create(), appConfigProvider, stringProvider));
		interceptorOptionsProvider = InterceptorOptionsFactory.create(OuteeFactory.create());
		interceptorProvider = InterceptorFactory.create(this.contextProvider, (InstanceProvider) databaseProvider, interceptorOptionsProvider, CommonFactory.create());
		repositoryProvider = RepositoryFactory.create(this.executorProvider, this.contextExecutorProvider, interceptorProvider, (InstanceProvider) this.databaseProvider, (InstanceProvider) this.databaseProvider);
		localStoreProvider = LocalStoreFactory.create(this.contextProvider, this.contextExecutorProvider, (InstanceProvider) this.databaseProvider, interceptorProvider, this.executorProvider, (InstanceProvider) this.databaseProvider, OuteeFactory.create(), CommonFactory.create(), (InstanceProvider) this.databaseProvider);
		executorDbProvider = ExecutorDbProviderFactory.create(this.executorProvider, (InstanceProvider) this.databaseProvider, interceptorProvider, (InstanceProvider) this.databaseProvider);
		historyProvider = CachedProvider.of(HistoryStoreFactory.create(OuteeFactory.create(), CommonFactory.create(), (InstanceProvider) repositoryProvider, this.localStoreProvider, executorDbProvider));
	}

	public AppComponent2(final Context contextParam) {

		initialize(contextParam);
	}

	public static AppComponent3.Builder builder() {
		return new Builder();
	}

	@Override
	public PreferenceStore getPreferences() {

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

			this.context = Requirements.checkNotNull(contextParam);
			return this;
		}

		@Override
		public AppComponent3 build() {

			Requirements.checkBuilderRequirement(context, Context.class);
			return new AppComponent2(context);
		}
	}

}
