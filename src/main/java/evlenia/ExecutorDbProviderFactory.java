/*
 * Supplies ExecutorDb instances built from four injected providers. get() reads the executor,
 * database config, logger and scheduler providers in that order and passes the results to
 * newInstance, which constructs a fresh ExecutorDb on every call, so nothing is cached here.
 * create accepts providers and newInstance accepts plain values, for callers that already hold one
 * or the other.
 */
package evlenia;

import java.util.concurrent.Executor;

public final class ExecutorDbProviderFactory implements ValueFactory<ExecutorDb> {
    public final ValueProvider<Executor> executorProvider;
    public final ValueProvider<DbConfig> dbConfigProvider;
    public final ValueProvider<Logger> loggerProvider;
    public final ValueProvider<Scheduler> schedulerProvider;

    public ExecutorDbProviderFactory(ValueProvider<Executor> executorProvider, ValueProvider<DbConfig> dbConfigProvider, ValueProvider<Logger> loggerProvider, ValueProvider<Scheduler> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.dbConfigProvider = dbConfigProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ExecutorDb get() {
        // Each call queries all four providers again, so a provider that hands out new objects
        // yields an ExecutorDb with new dependencies each time.
        return newInstance(executorProvider.get(), dbConfigProvider.get(), loggerProvider.get(), schedulerProvider.get());
    }

    public static ExecutorDbProviderFactory create(
            ValueProvider<Executor> executorProvider,
            ValueProvider<DbConfig> dbConfigProvider, ValueProvider<Logger> loggerProvider,
            ValueProvider<Scheduler> schedulerProvider) {
        return new ExecutorDbProviderFactory(executorProvider, dbConfigProvider, loggerProvider, schedulerProvider);
    }

    public static ExecutorDb newInstance(Executor executor, DbConfig dbConfig, Logger logger, Scheduler scheduler) {
        return new ExecutorDb(executor, dbConfig, logger, scheduler);
    }
}
