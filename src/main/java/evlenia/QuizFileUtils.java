/*
 * Static helpers for reading and writing text from local files, raw-deflate compressed files, app
 * assets and HTTP responses. Line readers append to a list the caller supplies, while readAllText
 * joins lines into one string. Opened streams are closed through closeQuietly in finally blocks.
 * Failures are printed or swallowed rather than thrown, except in readAllText, which passes
 * IOException up, so callers usually see empty results instead of errors.
 */
package evlenia;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public class QuizFileUtils {
    public static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Writes the given text to the specified file (overwrites existing content).
     */
    public static synchronized void writeText(String filePath, String content) {
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so content replaces what was there. Any
            // failure, such as a missing directory, is swallowed silently.
            fileOutputStream = new FileOutputStream(filePath);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            writer.write(content);
            // Closing the writer flushes the buffered text into the file. The close in finally
            // covers paths where an exception skipped this line.
            writer.close();
        } catch (Exception ignored) {
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Reads the full content of a raw-deflate compressed file.
     */
    public static String readCompressedFile(String filePath) {
        // Stays empty when the file is missing or is not valid deflate data, because errors are
        // only printed.
        String contentText = "";
        FileInputStream fileInputStream = null;
        Inflater inflater = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            // nowrap is true, so the data must be bare deflate blocks with no zlib header or
            // checksum.
            inflater = new Inflater(true);
            contentText = QuizFileUtils.readAllText(new InflaterInputStream(fileInputStream, inflater));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
            // InflaterInputStream does not end an Inflater that was passed in to it, so end() here
            // frees the Inflater's native memory.
            if (inflater != null) {
                inflater.end();
            }
        }
        return contentText;
    }

    /**
     * Reads lines from an InputStream and adds them to the provided list.
     */
    public static void readLinesInto(InputStream input, List<String> lines) {
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(input);
            bufferedReader = new BufferedReader(reader);
            String line;

            // readLine strips line terminators. Lines read before an error stops the loop stay in
            // the list.
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing the reader also closes the caller's input stream.
            closeQuietly(bufferedReader);
            closeQuietly(reader);
        }
    }

    /**
     * Reads the entire content of an InputStream into a String.
     */
    public static String readAllText(InputStream input) throws IOException {
        String separator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The input is not closed here; readCompressedFile closes its underlying file stream
        // itself.
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        boolean isFirstLine = true;

        while ((line = reader.readLine()) != null) {
            // The separator goes only between lines. For example, lines a and b become a +
            // separator + b, and a final line break is dropped.
            stringBuilder.append(isFirstLine ? "" : separator);
            stringBuilder.append(line);
            isFirstLine = false;
        }
        return stringBuilder.toString();
    }

    /**
     * Reads lines from an asset file.
     */
    public static void readAssetLines(Context context, String assetName, List<String> lines) {
        // A missing asset gives null and leaves the list untouched; closeQuietly accepts null.
        InputStream inputStream = openAsset(context, assetName);
        if (inputStream != null) {
            readLinesInto(inputStream, lines);
        }
        closeQuietly(inputStream);
    }

    /**
     * Reads lines from a file path.
     */
    public static void readFileLines(String filePath, List<String> lines) {
        InputStream fileInput = null;
        // A missing path adds nothing and prints nothing. A file removed between this check and
        // the open reaches the catch instead.
        if (new File(filePath).exists()) {
            try {
                fileInput = new FileInputStream(filePath);
                readLinesInto(fileInput, lines);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } finally {
                closeQuietly(fileInput);
            }
        }
    }

    /**
     * Opens an input stream from a URL connection.
     */
    public static InputStream openUrlStream(String urlString) {
        try {
            URL url = new URL(urlString);
            // instrument wraps the connection so that Firebase Performance records the request.
            // The cast needs an http or https URL; any other scheme ends in the catch, and the
            // method returns null.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Only connecting is bounded. No read timeout is set, so a stalled body read can
            // block.
            urlConnection.setConnectTimeout(8000); // 8 seconds
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int responseCode = urlConnection.getResponseCode();
            // Any status other than 200, including other 2xx codes, yields the error stream, which
            // can be null when the server sent no body. The caller must close whatever it
            // receives.
            return responseCode == HttpURLConnection.HTTP_OK
                    ? urlConnection.getInputStream()
                    : urlConnection.getErrorStream();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Every failure ends here, so null stands for a bad URL or a network error alike.
        return null;
    }

    /**
     * Safely closes the provided Closeable resource.
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is allowed so callers can pass resources that were never opened. Errors from close
        // are ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens an asset file as an InputStream.
     */
    public static InputStream openAsset(Context context, String assetName) {
        try {
            // Returns null instead of throwing when the asset is missing or cannot be opened.
            return context.getAssets().open(assetName);
        } catch (IOException ignored) {
            return null;
        }
    }
}
