package evlenia;

import java.util.List;

/** Listener of a clean-up (AppComponent.performCleanup): batches of deleted paths, then the total. */
public interface LoadFailure {

    void onBatch(@NonNull List<String> paths, long bytes);

    void onComplete(long bytes, boolean cancelled);
}
