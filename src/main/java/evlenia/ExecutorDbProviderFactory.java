package evlenia;

import java.util.concurrent.Executor;

public final class ExecutorDbProviderFactory implements Factory<ExecutorDb> {
    public final Provider<Executor> executorProvider;
    public final Provider<DbConfig> dbConfigProvider;
    public final Provider<Logger> loggerProvider;
    public final Provider<Scheduler> schedulerProvider;

    public ExecutorDbProviderFactory(Provider<Executor> executorProvider, Provider<DbConfig> dbConfigProvider, Provider<Logger> loggerProvider, Provider<Scheduler> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.dbConfigProvider = dbConfigProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ExecutorDb get() {
        return newInstance(executorProvider.get(), dbConfigProvider.get(), loggerProvider.get(), schedulerProvider.get());
    }

    public static ExecutorDbProviderFactory create(
            Provider<Executor> executorProvider,
            Provider<DbConfig> dbConfigProvider, Provider<Logger> loggerProvider,
            Provider<Scheduler> schedulerProvider) {
        return new ExecutorDbProviderFactory(executorProvider, dbConfigProvider, loggerProvider, schedulerProvider);
    }

    public static ExecutorDb newInstance(Executor executor, DbConfig dbConfig, Logger logger, Scheduler scheduler) {
        return new ExecutorDb(executor, dbConfig, logger, scheduler);
    }
}
