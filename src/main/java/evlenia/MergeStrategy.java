package evlenia;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

/** A way of merging media records into one group: MediaImageLoader's caches (ResultMerger folders, ImageCache, ThumbnailCache). */
public abstract class MergeStrategy implements CallbackRegistry2 {

    public abstract Download merge(CopyOnWriteArrayList<Download> results);

    public abstract void reset();

    @Override
    public void clearAll() {
        reset();
    }

    @Override
    public Download takeFirstListener(CopyOnWriteArrayList<Download> listeners) {
        return merge(listeners);
    }

    /** A record takes part when its file is still there. */
    public boolean isIncluded(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
