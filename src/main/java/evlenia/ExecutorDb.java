package evlenia;

import java.util.concurrent.Executor;

/**
 * The event database with the executor, logger and scheduler it works with (ExecutorDbProviderFactory builds it).
 */
public final class ExecutorDb {
    public final Executor executor;
    public final DbConfig dbConfig;
    public final Logger logger;
    public final Scheduler scheduler;

    public ExecutorDb(Executor executor, DbConfig dbConfig, Logger logger, Scheduler scheduler) {
        this.executor = executor;
        this.dbConfig = dbConfig;
        this.logger = logger;
        this.scheduler = scheduler;
    }
}
