package evlenia;

/**
 * What a speed test reports to its screen (BandwidthProbe -> NetworkSpeedActivity): started on
 * the test url, the measured speed, finished, a failed download, and the end of the run.
 */
public interface EventSink4 {
    default void onTestStarted(String url) {
    }

    void onProgress(long speed);

    default void onTestFinished(String downloadUrl) {
    }

    void onTestError();

    void onTestSuccess();
}
