/*
 * Callbacks a scan run reports through, in order of use: its start, its finish with success, time
 * and byte counts, a clean-up step, and a final outcome.
 */
package evlenia;

/** Reports scan and clean-up runs (AppComponent.ScanImpl.setReporter; read from AdScheduler.reporter). */
public interface ScanReporter {

    void reportStart(@NonNull ScanCategory category);

    void reportFinish(@NonNull ScanCategory category, boolean success, long elapsedMillis, long bytes, long volumeStart);

    void reportCleanup(@NonNull ScanCategory category);

    void reportResult(@NonNull ScanCategory category, boolean cancelled, @NonNull ScanOutcome outcome, long elapsedMillis,
            long bytes, long volumeStart);
}
