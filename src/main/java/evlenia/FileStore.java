/*
 * Small cache-file helpers: getCacheSubdir makes sure a folder exists under the app's cache
 * folder, and writeText and readText move UTF-8 text to and from a path.
 */
package evlenia;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The news pager's file cache: a sub-folder of the app's cache folder, text in and out. */
public final class FileStore {
    public static File getCacheSubdir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // The result of mkdirs is ignored, so the File comes back even when the folder couldn't be
        // made.
        dir.mkdirs();
        return dir;
    }

    public static void writeText(String path, String text) {
        try {
            Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readText(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
