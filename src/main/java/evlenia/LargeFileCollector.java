/*
 * Collects as CacheItem entries every file or ZIP entry whose size is at least the threshold,
 * reading size from the File when given, otherwise from the ZipEntry.
 */
package evlenia;

import java.io.File;
import java.util.zip.ZipEntry;

public class LargeFileCollector extends ItemStore<CacheItem> {

    public final static long LARGE_FILE_THRESHOLD = 5 * 1024 * 1024;

    @Override
    public void parse(File file, ZipEntry fileEntry, boolean needApk) {
        try {
            long size = 0;
            if (file != null) {
                size = file.length();
            } else if (fileEntry != null) {
                // getSize returns -1 when unknown, which stays below the threshold.
                size = fileEntry.getSize();

            }
            if (size >= LARGE_FILE_THRESHOLD) {
                items.add(new CacheItem(file, fileEntry));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
