package evlenia;

/** The I/O scheduler under another name (see IoScheduler). */
public final class SchedulerProvider extends IoScheduler {
}
