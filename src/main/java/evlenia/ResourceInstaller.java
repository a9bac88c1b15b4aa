/*
 * Unpacks a zip from the app's assets into a folder through one static call and reports whether
 * any file was written.
 */
package evlenia;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Installs a rule resource (CacheConfigs.CachedResource) shipped as a zipped asset: its entries
 * are unpacked into the target folder, replacing what is there when overwrite is set.
 */
public final class ResourceInstaller {

    /**
     * Returns true only when at least one file was written, so an empty zip, a tree already
     * present with overwrite off, or any exception (such as a missing asset) all give false.
     */
    public static boolean install(Context context, String assetName, String targetDir, boolean overwrite) {
        int written = 0;
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File target = new File(targetDir, entry.getName());
                // Skips directory entries and any entry whose canonical path falls outside
                // targetDir, such as a name with ../ segments.
                if (entry.isDirectory() || !target.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath())) {
                    continue;
                }
                if (target.exists() && !overwrite) {
                    continue;
                }
                // Creates the missing parent folders, because directory entries were skipped and
                // an entry can sit several folders deep.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // Copies until the current entry ends; ZipInputStream returns -1 at the end of
                    // each entry.
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                written++;
            }
        } catch (Exception e) {
            return false;
        }
        return written > 0;
    }
}
