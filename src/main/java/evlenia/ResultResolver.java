package evlenia;

import java.io.File;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sorts image records into their folders: one record per folder (keyed by its path, in path order)
 * holding the folder's images as sub-items and their total size.
 */
public final class ResultResolver {
    public final TreeMap<String, Download> folders = new TreeMap<>();

    public TreeMap<String, Download> resolve(List<Download> records) {
        folders.clear();
        for (Download record : records) {
            File parent = new File(record.text).getParentFile();
            if (parent == null) {
                continue;
            }
            Download folder = folders.get(parent.getPath());
            if (folder == null) {
                folder = new Download();
                folder.path = folder.text = parent.getPath();
                folder.title = parent.getName();
                folder.subItems = new CopyOnWriteArrayList<>();
                folders.put(parent.getPath(), folder);
            }
            folder.subItems.add(record);
            folder.size += record.size;
        }
        return new TreeMap<>(folders);
    }

    public void reset() {
        folders.clear();
    }
}
