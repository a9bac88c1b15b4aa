package evlenia;

/** The I/O scheduler under another name (see IoScheduler). */
public final class BackgroundScheduler extends IoScheduler {
}
