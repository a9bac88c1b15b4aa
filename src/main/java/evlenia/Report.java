package evlenia;

/**
 * The event store as ReportFactory builds it (datatransport's SQLiteEventStore): its two clocks, its
 * limits, the database helper and the package name it files events under.
 */
public class Report {
    public final Clock wallClock;
    public final Clock clock;
    public final CacheConfig config;
    public final EventStoreHelper helper;
    public final ValueProvider<String> packageName;

    public Report(Clock wallClock, Clock clock, CacheConfig config, EventStoreHelper helper, ValueProvider<String> packageName) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.config = config;
        this.helper = helper;
        this.packageName = packageName;
    }
}
