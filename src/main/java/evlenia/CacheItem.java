package evlenia;

import java.io.File;

/** A cache folder or file found by a scan, with its size. */
public class CacheItem {
    public final File file;
    public final String name;
    public long size;

    public CacheItem(File file, String name, long size) {
        this.file = file;
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
