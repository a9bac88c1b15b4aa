package evlenia;

import java.io.File;

public class CacheFile {
    public FileEntry kind;
    public File file;
    public int count;
    public boolean valid;
    public boolean ready;

    public CacheFile(FileEntry kind, File file, int count, boolean valid, boolean ready) {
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

    public FileEntry getKind() {
        return kind;
    }

    public boolean isValid() {
        return valid;
    }
}
