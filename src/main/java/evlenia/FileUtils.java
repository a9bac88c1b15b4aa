/*
 * Static helpers for files on Android: deleting trees, copying files, streams and directories,
 * reading text, Java-serialized objects and assets, and finding storage volume roots through
 * reflection on StorageManager. Deletion runs as a mutual recursion: deleteFileOrDirectory sends
 * directories to deleteRecursive, which empties them through deleteChildren before removing them.
 * Most copy and read helpers report failure by returning false or null, while the delete and
 * directory-copy helpers throw IOException. Asset reads through openAsset use the shared
 * assetOpener when one is set, and the context's AssetManager otherwise.
 */
package evlenia;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FileUtils {

    /**
     * Shared by every caller of openAsset; null means assets are read straight from the context.
     */
    public static AssetOpener assetOpener;

    public static void setAssetOpener(AssetOpener opener) {
        // A null opener is ignored, so this setter can replace an opener but never clear one.
        if (opener != null) {
            assetOpener = opener;
        }
    }

    public interface AssetOpener {
        InputStream open2(Context context, String path) throws IOException;
    }

    /**
     * Deletes everything inside the directory but keeps the directory itself; the argument must
     * exist and be a directory, or IllegalArgumentException is thrown.
     */
    public static void deleteChildren(File directory) throws IOException {
        if (!directory.exists()) {
            throw new IllegalArgumentException(directory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!directory.isDirectory()) {
            throw new IllegalArgumentException(directory + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            File[] files = directory.listFiles();
            // listFiles returns null on an I/O error, which is reported as an IOException naming
            // the directory.
            if (files == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}) + directory);
            } else {
                IOException lastError = null;

                // Each child is tried even after another fails; only the last failure is rethrown,
                // so earlier ones are lost when later children also fail.
                for (File child : files) {
                    try {
                        deleteFileOrDirectory(child);
                    } catch (IOException e) {
                        lastError = e;
                    }
                }

                if (lastError != null) {
                    throw lastError;
                }
            }
        }
    }

    /**
     * Returns false for a null or missing source; the source stream is opened and closed here,
     * while copyStreamToFile handles the target.
     */
    public static boolean copyFile(File source, File target) {
        boolean copied = false;
        if (source != null && source.exists()) {
            InputStream input = null;
            try {
                input = new FileInputStream(source);
                copied = copyStreamToFile(input, target);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return copied;
    }

    /**
     * Collects the root paths of storage volumes by reflectively calling StorageManager methods
     * whose names are decoded at run time. Any reflection or invocation error, including an empty
     * volume array at volumes[0], ends the search and returns the paths gathered so far.
     */
    public static ArrayList<String> listStoragePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        StorageManager storageManager = (StorageManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            String volumesMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method volumesMethod = StorageManager.class.getMethod(volumesMethodName);
            String lookupMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method lookupMethod = StorageManager.class.getMethod(lookupMethodName, String.class);
            Object[] volumes = (Object[]) volumesMethod.invoke(storageManager);
            Object firstVolume = volumes[0];
            Class<?> volumeClass;
            // Only when the app targets and the device runs an API level above 29 is each volume
            // asked for a File directory; otherwise each volume gives a path string whose state,
            // looked up through the storage manager, must equal a decoded value before the path is
            // kept.
            if (context.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
                // The accessor is looked up once on the first volume's class and reused for every
                // volume.
                volumeClass = firstVolume.getClass();
                String directoryMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method directoryMethod = volumeClass.getMethod(directoryMethodName);

                for (int i = 0; i < volumes.length; ++i) {
                    File directory = (File) directoryMethod.invoke(volumes[i]);
                    // Volumes whose directory is null are skipped.
                    if (directory != null) {
                        paths.add(directory.getAbsolutePath());
                    }
                }
            } else {
                volumeClass = firstVolume.getClass();
                String pathMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method pathMethod = volumeClass.getMethod(pathMethodName);

                for (int i = 0; i < volumes.length; ++i) {
                    String path = (String) pathMethod.invoke(volumes[i]);
                    String result = (String) lookupMethod.invoke(storageManager, path);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return paths;
    }

    /**
     * An empty or null path gives null without touching the file system.
     */
    public static Object readObjectFromPath(String path) {
        return TextUtils.isEmpty(path) ? null : readObject2(new File(path));
    }

    public static Object readObject2(File file) {
        InputStream input = null;
        // A missing file, or any failure while reading including an unknown class in the stream,
        // gives null.
        if (file != null && file.exists()) {
            try {
                input = new BufferedInputStream(new FileInputStream(file));
                return new ObjectInputStream(input).readObject();
            } catch (Exception e) {
                return null;
            } finally {
                // Closing the buffered stream also closes the FileInputStream beneath it.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same reflective volume lookup as listStoragePaths but returns a File for name under
     * the first qualifying volume, or null when none qualifies or any step throws.
     */
    public static File findStorageFile(Context context, String name) {
        StorageManager storageManager = (StorageManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            String volumesMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method volumesMethod = StorageManager.class.getMethod(volumesMethodName);
            String lookupMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
            Method lookupMethod = StorageManager.class.getMethod(lookupMethodName, String.class);
            Object[] volumes = (Object[]) volumesMethod.invoke(storageManager);
            Object firstVolume = volumes[0];
            Class<?> volumeClass;
            if (context.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
                volumeClass = firstVolume.getClass();
                String directoryMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method directoryMethod = volumeClass.getMethod(directoryMethodName);

                for (int i = 0; i < volumes.length; ++i) {
                    File directory = (File) directoryMethod.invoke(volumes[i]);
                    if (directory != null) {
                        return new File(directory, name);
                    }
                }

                return null;
            } else {
                volumeClass = firstVolume.getClass();
                String pathMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method pathMethod = volumeClass.getMethod(pathMethodName);

                for (int i = 0; i < volumes.length; ++i) {
                    String path = (String) pathMethod.invoke(volumes[i]);
                    String expected = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (expected.equals(lookupMethod.invoke(storageManager, path))) {
                        return new File(path, name);
                    }
                }

                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty or null path returns false; otherwise the object is serialized to that path.
     */
    public static boolean writeObjectToPath(String path, Object object) {
        return TextUtils.isEmpty(path) ? false : writeObjectToFile(object, new File(path));
    }

    /**
     * True when the path already is a directory or was made along with any missing parents.
     */
    public static boolean createDirectory(String path) {
        return ensureDirectory(new File(path));
    }

    /**
     * Copies the whole stream into file, first making missing parent folders or deleting an
     * existing file, and deletes the target whenever any step fails. The input stream is left open
     * for the caller.
     */
    public static boolean copyStreamToFile(InputStream input, File file) {
        OutputStream output = null;
        boolean copied = false;

        try {
            // If the parent had to be made the file cannot exist yet, so the delete branch matters
            // only when the parent was already there.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            } else if (file.exists()) {
                file.delete();
            }

            output = new FileOutputStream(file);
            byte[] buffer = new byte[4096];

            while (true) {
                int read = input.read(buffer);
                // End of stream marks success; an exception midway leaves copied false.
                if (read < 0) {
                    copied = true;
                    break;
                }

                output.write(buffer, 0, read);
            }
        } catch (Exception e) {
            copied = false;
        } finally {
            // Flush and close failures also mark the copy as failed, since the written data may be
            // incomplete.
            if (output != null) {
                try {
                    output.flush();
                } catch (Exception e) {
                    copied = false;
                }

                try {
                    output.close();
                } catch (Exception e) {
                    copied = false;
                }
            }
        }

        // A failed copy's partial file is removed, as far as delete succeeds.
        if (!copied) {
            file.delete();
        }

        return copied;
    }

    /**
     * Opens through assetOpener when set, turning a null stream from it into
     * FileNotFoundException; otherwise opens from the context's AssetManager. The caller closes
     * the returned stream.
     */
    @Deprecated
    public static InputStream openAsset(Context context, String path) throws IOException {
        if (assetOpener != null) {
            InputStream stream = assetOpener.open2(context, path);
            if (stream == null) {
                throw new FileNotFoundException(path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                return stream;
            }
        } else {
            return context.getAssets().open(path);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns zero or less, flushes output and returns the
     * byte count; neither stream is closed. For 10000 bytes the reads give 4096, 4096 and 1808, so
     * the result is 10000.
     */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        long total = 0L;

        while (true) {
            int read = input.read(buffer);
            if (read <= 0) {
                output.flush();
                return total;
            }

            output.write(buffer, 0, read);
            total += (long) read;
        }
    }

    public static void warmUp() {
    }

    /**
     * Directories go through deleteRecursive and take their contents with them; anything else goes
     * to deleteFile, which throws when the file is missing.
     */
    public static void deleteFileOrDirectory(File file) throws IOException {
        if (file.isDirectory()) {
            deleteRecursive(file);
        } else {
            deleteFile(file);
        }

    }

    /**
     * A missing file is accepted silently here, unlike in deleteFile; a directory is emptied first
     * because delete only removes empty directories.
     */
    public static void deleteRecursive(File file) throws IOException {
        if (file.exists()) {
            if (file.isDirectory()) {
                deleteChildren(file);
            }

            if (!file.delete()) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + file
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                throw new IOException(message);
            }
        }
    }

    /**
     * Returns null if the file cannot be opened or read; decoding uses the platform default
     * charset through readAsString.
     */
    public static String readFile(File file) {
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            return readAsString(input);
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    /** The named folder under the app's cache directory, made when missing. */
    public static File getCacheSubdir(Context context, String name) {
        File directory = new File(context.getCacheDir(), name);
        // Callers receive the File whether or not ensureDirectory managed to make it.
        ensureDirectory(directory);
        return directory;
    }

    public static void writeText(String path, String text) {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(path);
            // The text is written as UTF-8 and replaces any earlier content at path.
            output.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            // the cache stays as it was
        } finally {
            IoUtils.closeQuietly(output);
        }
    }

    /**
     * Null gives false, an existing directory gives true, a missing path is made with its parents,
     * and an existing non-directory file at the path gives false.
     */
    public static boolean ensureDirectory(File directory) {
        if (directory == null) {
            return false;
        } else if (directory.isDirectory()) {
            return true;
        } else {
            return !directory.exists() ? directory.mkdirs() : false;
        }
    }

    /**
     * Copies the tree under source into target, recursing into subdirectories; with move set, each
     * file is deleted after a successful copy and each source directory after its contents. Files
     * that fail to copy are skipped without an exception.
     */
    public static void copyDirectory(File source, File target, boolean move) throws IOException {
        if (!source.exists()) {
            throw new IllegalArgumentException(source + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!source.isDirectory()) {
            throw new IllegalArgumentException(source + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            File[] files = source.listFiles();
            if (files == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            } else {
                createDirectory(target.getPath());

                for (File child : files) {
                    String name = child.getName();
                    if (child.isDirectory()) {
                        copyDirectory(child, new File(target, name), move);
                    } else {
                        File targetFile = new File(target, name);
                        boolean copied = copyFile(child, targetFile);
                        // When moving, a file whose copy failed stays in the source so its data is
                        // kept.
                        if (move && copied) {
                            deleteFileOrDirectory(child);
                        }
                    }
                }

                if (move) {
                    // deleteFile throws IOException if the source still holds a child whose copy
                    // failed, because only empty directories can be deleted.
                    deleteFile(source);
                }

            }
        }
    }

    /**
     * Joins two path parts, inserting '/' only when mainPath does not already end with the decoded
     * suffix; subPath is appended as given.
     */
    public static String joinPath(String mainPath, String subPath) {
        StringBuffer path = new StringBuffer(mainPath);

        if (!mainPath.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            path.append('/');
        }

        return path.append(subPath).toString();
    }

    /**
     * Reads the whole stream as characters in the platform default charset; closing the reader
     * afterwards also closes input, and any read error gives null.
     */
    public static String readAsString(InputStream input) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(input);
            CharArrayWriter writer = new CharArrayWriter();
            char[] buffer = new char[8192];

            while (true) {
                int read = reader.read(buffer);
                if (read <= 0) {
                    return writer.toString();
                }

                writer.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * A null object gives false without creating a file. The file is opened before writing, so an
     * IOException such as a non-serializable object returns false and leaves the file truncated or
     * partial.
     */
    public static boolean writeObjectToFile(Object object, File file) {
        if (object == null) {
            return false;
        } else {
            OutputStream output = null;
            try {
                output = new BufferedOutputStream(new FileOutputStream(file));
                new ObjectOutputStream(output).writeObject(object);
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Checking existence before delete lets a failed delete be reported as FileNotFoundException
     * for an absent file and as IOException for one that existed but could not be removed.
     */
    public static void deleteFile(File file) throws IOException {
        boolean existed = file.exists();
        if (!file.delete()) {
            if (!existed) {
                throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}) + file);
            } else {
                throw new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}) + file);
            }
        }
    }

    @Deprecated
    public static boolean copyAsset(Context context, String assetSourcePath, File targetFile, boolean overwrite) {
        // Delegates to copyAssetToFile, which reads from the context's assets directly rather than
        // through assetOpener.
        return copyAssetToFile(context, assetSourcePath, targetFile);
    }

    /**
     * Returns the asset's text, or null when it cannot be opened or read.
     */
    @Deprecated
    public static String readAsset(Context context, String assetPath) {
        String assetContent = null;
        try {
            InputStream assetStream = openAsset(context, assetPath);
            if (assetStream != null) {
                assetContent = FileUtils.readAsString(assetStream);
            }

        } catch (IOException e) {
        }
        return assetContent;
    }

    /**
     * Builds the external storage root followed by externalBasePath and subPath, with no separator
     * added, and returns it only when the storage state equals a decoded value and the directory
     * exists or could be made; otherwise null.
     */
    @Deprecated
    public static String buildExternalStoragePath(String subPath) {
        String storageState = Environment.getExternalStorageState();

        String expectedState = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (expectedState.equals(storageState)) {
            String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            StringBuilder pathBuilder = new StringBuilder(externalPath);
            pathBuilder.append(externalBasePath).append(subPath);

            String result = pathBuilder.toString();
            if (createDirectory(result)) {
                return result;
            }
        }

        return null;
    }
    /**
     * Placed between the external storage root and subPath by buildExternalStoragePath.
     */
    public static final String externalBasePath = ByteSwapper.swapToString(new byte[]{});

    /**
     * Hashes identifier followed by the app's version name and keeps the first four characters, so
     * the id changes whenever the version name does; an empty hash gives null.
     */
    public static String buildShortId(Context context, String identifier) {
        StringBuilder combined = new StringBuilder(identifier);
        String versionName = PackageInfoUtils.getVersionName(context);
        combined.append(versionName);

        String hash = HashUtils2.hashHex(combined.toString());
        if (!TextUtils.isEmpty(hash)) {
            return hash.substring(0, 4);
        } else {
            hash = null;
            return hash;
        }
    }

    /**
     * Hashes identifier plus version name as buildShortId does, then takes the sixteen characters
     * from index 8 up to 24. An all-digit slice is cut to its first seven characters; otherwise
     * two decoded patterns strip it into a primary part and a filler part.
     */
    public static String buildLongId(Context context, String identifier) {
        StringBuilder combined = new StringBuilder(identifier);
        String versionName = PackageInfoUtils.getVersionName(context);
        combined.append(versionName);

        String hash = HashUtils2.hashHex(combined.toString());
        if (!TextUtils.isEmpty(hash)) {
            String idPart = hash.substring(8, 24);
            if (!TextUtils.isEmpty(idPart)) {
                if (TextUtils.isDigitsOnly(idPart)) {
                    idPart = idPart.substring(0, 7);
                } else {
                    String primaryPart = idPart.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String fillerPart = idPart.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                    // Pad a short primary part with up to four characters of the filler part
                    if (primaryPart.length() < 5) {
                        if (fillerPart.length() > 4) {
                            fillerPart = fillerPart.substring(0, 4);
                        }
                        // For example, a three-character primary part and a six-character filler
                        // give a seven-character id; a primary part of five or more characters is
                        // used alone.
                        primaryPart = primaryPart + fillerPart;
                    }
                    idPart = primaryPart;
                }

                hash = idPart;
            } else {
                hash = null;
            }
        } else {
            hash = null;
        }

        return hash;
    }

    /**
     * Opens assetPath straight from the context's AssetManager, without assetOpener, and copies it
     * to destination; both streams are closed quietly, and any IOException gives false and may
     * leave a partly written destination.
     */
    public static boolean copyAssetToFile(Context context, String assetPath, File destination) {
        FileOutputStream fileOutput = null;
        InputStream assetInput = null;
        try {
            assetInput = context.getAssets().open(assetPath);
            fileOutput = new FileOutputStream(destination);
            IoUtils.copy(assetInput, fileOutput);
            return true;
        } catch (IOException ioException) {
            return false;
        } finally {
            IoUtils.closeQuietly(assetInput);
            IoUtils.closeQuietly(fileOutput);
        }
    }
}
