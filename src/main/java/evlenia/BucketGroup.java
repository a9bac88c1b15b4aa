package evlenia;

import java.util.concurrent.CopyOnWriteArrayList;

/** A scan result bucket: the records found for one result id (ResultCache keys 101..150). */
public final class BucketGroup {
    public final int key;
    @NotNull
    public CopyOnWriteArrayList<Download> listeners = new CopyOnWriteArrayList<>();
    public long totalSize;
    @Nullable
    public Download rootRecord;
    @Nullable
    public Object extra;
    public long refCount;

    public BucketGroup(final int key) {
        this.key = key;
    }
}
