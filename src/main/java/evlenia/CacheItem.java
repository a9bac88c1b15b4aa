package evlenia;

import java.io.File;
import java.util.zip.ZipEntry;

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

    // A large file (LargeFileCollector): the file, or an entry of an archive
    public CacheItem(File file, ZipEntry entry) {
        this(file, file != null ? file.getName() : entry.getName(), file != null ? file.length() : entry.getSize());
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
