package evlenia;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/** A way of merging media records into one group (ResultMerger: MediaImageLoader's folder groups). */
public abstract class MergeStrategy {

    public abstract Download merge(CopyOnWriteArrayList<Download> results);

    public abstract void reset();

    /** A record takes part when its file is still there. */
    public boolean isIncluded(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
