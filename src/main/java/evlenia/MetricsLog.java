package evlenia;

/** Records a request whose stream failed: it is marked failed and finished. */
public final class MetricsLog {
    public static void report(RequestMetrics metrics) {
        metrics.failed = true;
        metrics.finish();
    }
}
