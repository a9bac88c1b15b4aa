package evlenia;

import java.util.List;

/** Receives a clean-up pass of the scan engine: deleted paths in batches, the outcome and the end. */
public interface CleanupCallback {

    void reset();

    void flush(@NonNull List<String> paths, long bytes);

    void onResult(@NonNull ScanOutcome outcome, long bytes, boolean completed);

    void addPath(@NonNull String path, long bytes);

    void finish(long bytes, boolean cancelled);
}
