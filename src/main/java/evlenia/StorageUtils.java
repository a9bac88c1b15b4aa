/*
 * Static helpers for app storage. They build and create cache and files subdirectories, locate
 * external storage, derive a base path and read or write whole text files. resolveUri and
 * getBasePath share the static basePath, which is computed from the external storage directory and
 * reused while it is non-empty. Failures in URI resolution, storage lookup, base path building and
 * writing are printed and replaced with fallback values instead of being thrown.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class StorageUtils {
    /**
     * Cache for getBasePath. It is recomputed only while null or empty, and assigning it directly
     * changes what resolveUri returns.
     */
    public static String basePath;

    public static Uri getDefaultUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String resolveUri(Uri originalUri) {
        try {
            String result = "";
            // A URI with no path is treated as an empty path, so split never receives null.
            String path = originalUri.getPath() == null ? "" : originalUri.getPath();
            String[] paths = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Only the last piece is kept, and only when the split gives at least two. With a
            // single piece the result stays empty and only the base path is returned.
            if (paths.length > 1) {
                result = paths[paths.length - 1];
            }
            return getBasePath() + result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static File getCacheSubdir(Context context, String dirName) {
        File dir = new File(context.getCacheDir(), dirName);
        // The result of mkdirs is ignored, so the returned directory might not exist if creation
        // failed. The same holds for getFilesSubdir.
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        return dir;
    }

    public static File getFilesSubdir(Context context, String dirName) {
        File dir = new File(context.getFilesDir(), dirName);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        return dir;
    }

    public static File getExternalStorage() {
        try {
            return Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            e.printStackTrace();
            return new File(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static String getBasePath() {
    	if (!TextUtils.isEmpty(basePath)) return basePath;
        try {
            // The external storage path is lowercased before the suffix is appended.
            basePath = getExternalStorage().getAbsolutePath().toLowerCase() +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Exception e) {
            e.printStackTrace();
            basePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return basePath;

    }

    public static String readText(String filepath) throws IOException {
        StringBuffer sb = new StringBuffer("");
        BufferedReader reader = new BufferedReader(new FileReader(filepath));
        char[] buf = new char[1024];
        int numRead = 0;
        while ((numRead = reader.read(buf)) != -1) {
            sb.append(String.valueOf(buf, 0, numRead));
            // Only the first numRead chars are appended, so a final read of 300 chars adds just
            // those 300 and no stale data from an earlier read.
            buf = new char[1024];
        }
        reader.close();
        return sb.toString();
    }

    public static void writeText(String filepath, String string) {
        BufferedWriter bufferedReader = null;
        try {
            File newFile = new File(filepath);
            // FileWriter truncates an existing file, so the new text replaces the old contents
            // instead of being appended.
            if (!newFile.exists()) newFile.createNewFile();
            FileWriter fileWriter = new FileWriter(newFile);
            bufferedReader = new BufferedWriter(fileWriter);
            bufferedReader.write(string);
            bufferedReader.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	// The writer is closed in finally so it is released even when writing fails. Errors
        	// during close are only printed.
        	if (bufferedReader != null)
        		try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
}
