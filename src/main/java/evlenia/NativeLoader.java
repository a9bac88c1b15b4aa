/*
 * Loads a native library by name. It prefers a registered hook, then the system loader, then a
 * copy found in or extracted to the app's files directory. getAbi reads the device ABI once
 * through a reflective call and keeps it in cachedAbi. getAbiDirectory maps that ABI to the APK
 * folder that extractAndLoad uses to build the zip entry path. Errors from each load attempt are
 * caught and ignored, so a failed load leaves the library unloaded without raising.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Java wrapper for loading native libraries.
 */
public class NativeLoader {

    /**
     * Set when getAbi first completes, including when it falls back. Later calls return it without
     * repeating the reflective lookup.
     */
    public static String cachedAbi;

    /**
     * @return the library directory inside the APK for the current ABI.
     */
    public static String getAbiDirectory() {
        // Comparisons ignore case. If the ABI matches either of the first two decoded names, the
        // final return is used. Otherwise a match on the third name picks one folder, and any
        // other ABI gets the folder in the middle return.
        final String abi = getAbi();

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi)
                && !StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi)) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(abi)) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Looks up the ABI through reflection and caches it.
     *
     * @return the ABI, or a fallback value if the lookup fails.
     */
    public static String getAbi() {
        if (cachedAbi != null) {
            return cachedAbi;
        }
        // The lookup runs only when the decoded key is non-empty. The key is passed as the single
        // String argument to a static method, found by name on a class loaded by name.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String result = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                Class<?> aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                Method declaredMethod = aClass.getDeclaredMethod(decode, String.class);

                // setAccessible allows a non-public method to be invoked. Any reflection failure,
                // including a result that is not a String, lands in the catch and leaves result
                // null.
                declaredMethod.setAccessible(true);

                Object abi = declaredMethod.invoke(null, key);
                result = (String) abi;
            } catch (Throwable t) {
                // ignored
            }
        }
        // lookup failed or returned nothing.
        if (TextUtils.isEmpty(result)) {
            // A null or empty result becomes a decoded fallback. That fallback is cached too, so
            // the lookup is not retried.
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        cachedAbi = result;
        return result;
    }

    /**
     * Loads a native library, extracting it from the APK when it is not found in the files directory.
     *
     * @param context Context
     * @param soName  the library name without the "lib" prefix and ".so" suffix
     */
    public static final void extractAndLoad(Context context, String soName) {

        // Adds the platform prefix and suffix, so "foo" becomes "libfoo.so" on Android.
        String libName = System.mapLibraryName(soName);
        String libPath = null;// so file path

        // 首先查找应用内部的 so 文件.
        if (context.getFilesDir() != null) {
            String internalReadPaths = context.getFilesDir().getAbsolutePath();

            if (!TextUtils.isEmpty(internalReadPaths)) {

                String splitter = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Splits the files directory path by a decoded separator. The first piece holding
                // a readable file named libName wins. If the split yields one piece, only the
                // files directory itself is checked.
                String[] paths = internalReadPaths.split(splitter);// split.

                for (String path : paths) {
                    File file = new File(path, libName);
                    if (file.canRead()) {
                        libPath = file.getAbsolutePath();
                        break;
                    }
                }
            }
        }

        if (TextUtils.isEmpty(libPath)) {

            // 从 APK 中提取.

            String apkPath = context.getApplicationInfo().publicSourceDir;
            // getFileStreamPath places the extracted copy in the app's files directory under the
            // mapped library name.
            File extractedLibFile = context.getFileStreamPath(libName);

            ZipFile zipFile = null;
            InputStream in = null;
            FileOutputStream out = null;

            try {
                zipFile = new ZipFile(apkPath);
                File libFile = new File(extractedLibFile.getAbsolutePath());
                // Any existing copy is deleted first, so the library is rewritten from the APK. If
                // the entry is absent, nothing replaces the deleted file and libPath stays empty.
                if (libFile.exists()) {
                    libFile.delete();
                }

                // The entry path joins, in order, a decoded prefix, the ABI folder from
                // getAbiDirectory, a decoded separator and libName.
                String entryName = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAbiDirectory()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + libName;
                ZipEntry entry = zipFile.getEntry(entryName);
                if (entry != null) {
                    in = zipFile.getInputStream(entry);
                    out = new FileOutputStream(extractedLibFile.getAbsolutePath());

                    byte[] buffer = new byte[4096];
                    int size;
                    // read returns -1 at end of stream, so the loop copies every byte in chunks of
                    // up to 4096. A zero-length read writes nothing and continues.
                    while ((size = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, size);
                    }
                    out.flush();

                    out.close();
                    in.close();

                    // ownerOnly false makes the copy readable and executable for all users.
                    // libPath then points at it for System.load below.
                    libFile.setReadable(true /*readable*/, false /*ownerOnly*/);
                    libFile.setExecutable(true /*executable*/, false /*ownerOnly*/);
                    libPath = extractedLibFile.getAbsolutePath();
                }
            } catch (Exception e) {
                // ignored.
            } finally {
                // Closes whichever of out, in and zipFile were opened and ignores close errors, so
                // an exception mid-copy does not leave them open.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }

                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        // With no file found or extracted, this falls back to loading by name. Otherwise it loads
        // the absolute path. Errors in either branch are ignored.
        if (TextUtils.isEmpty(libPath)) {
            // just load by name.
            try {
                System.loadLibrary(soName);
                return;
            } catch (Throwable ex) {
                // ignored.
            }

        } else {
            try {
                System.load(libPath);
                return;
            } catch (Throwable ex) {
                // ignored.
            }
        }
    }

    /**
     * load lib impl
     *
     * @param context Context
     * @param lib     lib name.
     */
    public static void loadLibrary(Context context, String lib) {

        // A null context makes the whole call a no-op.
        if (context == null) {
            return;
        }

        // A registered hook replaces the default path. The default path runs only when there is no
        // hook or the hook throws.
        LoadHook loadHook = HookRegistry.getHook();
        if (loadHook != null) {
            try {
                loadHook.load(lib);
                return;
            } catch (Throwable t) {
                // ignored.
            }
        }

        String abi = getAbi();

        // One decoded ABI name goes straight to extraction without trying the system loader. Any
        // other ABI tries System.loadLibrary first and extracts only if that throws.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(abi)) {
            extractAndLoad(context, lib);// 直接提取并加载lib
        } else {
            try {
                System.loadLibrary(lib);
            } catch (Throwable t) {
                extractAndLoad(context, lib);
            }
        }
    }

    /**
     * Callback that loads a library by name in place of the default path. loadLibrary fetches it
     * from HookRegistry.
     */
    public interface LoadHook {

        void load(String lib);
    }

}
