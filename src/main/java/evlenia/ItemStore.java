/*
 * Holds parsed items of type T in a concurrent deque that subclasses fill by implementing parse
 * for one entry of a zip file. parseSafely runs parse and prints any exception instead of throwing
 * it, while removeAll and clear prune the same shared deque.
 */
package evlenia;

import java.io.File;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.zip.ZipEntry;

public abstract class ItemStore<T> {

    public ConcurrentLinkedDeque<T> items = new ConcurrentLinkedDeque<T>();

    public void removeAll(Collection<T> items) {
        if (items != null && !items.isEmpty()) {
            // Every element equal to one in the argument is removed; a null or empty argument
            // leaves the deque untouched.
            this.items.removeAll(items);
        }
    }

    public void parseSafely(File zipFile, ZipEntry fileEntry, boolean filterSpecial) {
        try {
            parse(zipFile, fileEntry, filterSpecial);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ConcurrentLinkedDeque<T> getItems() {
        return items;
    }

    public void clear() {
        this.items.clear();
    }

    public abstract void parse(File zipFile, ZipEntry fileEntry, boolean filterSpecial);
}
