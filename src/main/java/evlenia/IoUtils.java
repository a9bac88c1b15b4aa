/*
 * Small blocking stream helpers. copy moves bytes through an 8 KB buffer until read returns -1 and
 * returns the count, readBytes collects a whole stream in memory through copy, and closeQuietly
 * closes while ignoring null and IOException.
 */
package evlenia;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers (the code calls them as IoUtils and FrameReader). */
public final class IoUtils {
    private IoUtils() {}

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        // Neither stream is closed here; closing stays with the caller.
        for (int n; (n = input.read(buffer)) != -1; total += n) output.write(buffer, 0, n);
        return total;
    }

    public static byte[] readBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toByteArray();
    }
}
