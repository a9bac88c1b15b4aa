package evlenia;

import java.util.ArrayList;

/**
 * Outcome of a scan or a clean-up pass: the category and its result groups, the matched paths and
 * their total size.
 */
public class ScanResult {
    @Nullable
    public ScanCategory category;
    @Nullable
    public ArrayList<AdResult> results;
    @NonNull
    public final ArrayList<String> paths = new ArrayList<>();
    public long size;
    public boolean found;

    public ScanResult() {
    }

    public ScanResult(@NonNull ScanCategory category, @Nullable ArrayList<AdResult> results) {
        this.category = category;
        this.results = results;
        if (results != null) {
            for (AdResult result : results) {
                if (result != null) {
                    size += result.getTotalSize();
                }
            }
        }
    }

    public final void addPath(@NonNull String path) {
        paths.add(path);
    }

    public final void addSize(long bytes) {
        size += bytes;
    }

    @NonNull
    public final ScanResult getSummary() {
        return this;
    }

    public final long getSizeBytes() {
        return size;
    }
}
