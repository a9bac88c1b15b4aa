/*
 * Mutable holder pairing a zip entry with a file, a count and two flags. The fields are public and
 * each getter just returns its field, so any value can still change after construction and a
 * getter reports whatever was last assigned.
 */
package evlenia;

import java.io.File;
import java.util.zip.ZipEntry;

public class CacheFile {
    public ZipEntry kind;
    public File file;
    public int count;
    public boolean valid;
    public boolean ready;

    public CacheFile(ZipEntry kind, File file, int count, boolean valid, boolean ready) {
        this.kind = kind;
        this.file = file;
        this.count = count;
        this.valid = valid;
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public int getCount() {
        return count;
    }

    public File getFile() {
        return file;
    }

    public ZipEntry getKind() {
        return kind;
    }

    public boolean isValid() {
        return valid;
    }
}
