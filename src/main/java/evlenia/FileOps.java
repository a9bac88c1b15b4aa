/*
 * Measures, lists and deletes file and document trees, with static entry points on FileOps that
 * delegate to one shared FileUtils instance. The File walks (collectFilePaths, computeFileSize)
 * and the document walks (computeSize, collectEntriesRecursive) recurse one level per call and
 * stop expanding folders deeper than the compression level in AppComponent's scan config. scanFile
 * and scanDirectory instead use a fixed depth of 15 and delete what they reach, keeping matched
 * paths in a ScanResult and adding deleted byte counts to it. Directory walks skip a folder whose
 * canonical path differs from its absolute path, so linked folders are not entered. The only other
 * shared state is the cached reflected method used by invokeReflectedInt.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

public final class FileOps {
    @NotNull
    public static final FileUtils fileUtils;
    @Nullable
    public static Method reflectedMethod;

    static {
        // The decoded value is discarded; the call runs once, before fileUtils is assigned.
        StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{-88, 52});
        fileUtils = new FileUtils();
    }

    @KeepApi
    public static final long getDocumentSize(@Nullable DocumentFile docFile, @NotNull Download target) {
        // Resolves the document's URI to an entry and sums its leaf sizes from depth 0;
        // computeSize also writes each visited leaf's dateAdded into target.startTime.
        return fileUtils.computeSize(DocumentFiles.helper.queryDocument(docFile.getUri()), 0, target);
    }

    @KeepApi
    public static final int invokeReflectedInt(@NotNull String className, int target, int entry, int unused) {
        if (reflectedMethod == null) {
            try {
                ByteDecoder2 loaderInstance = StringLoader.loaderInstance;
                Class<?> clazz = Class.forName(loaderInstance.decode(new byte[]{}, new byte[]{-36, 116}));
                String methodName = loaderInstance.decode(new byte[]{}, new byte[]{});
                Class<?>[] parameterTypes = new Class<?>[]{String.class, int.class, int.class, int.class};
                Method declaredMethod = clazz.getDeclaredMethod(methodName, parameterTypes);
                // Lets the call go through even when the resolved method is not public.
                declaredMethod.setAccessible(true);
                reflectedMethod = declaredMethod;
            } catch (Exception e) {
            }
        }

        Method method = reflectedMethod;
        if (method != null) {
            try {
                // The receiver is null, so only a static method can be invoked; an instance method
                // makes invoke throw, and the catch below turns that into -1.
                Object result = method.invoke(null, className, target, entry, unused);
                // The NullPointerException thrown here is caught by the same try block, so a null
                // result also ends as -1.
                if (result == null) {
                    String message = StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{-119, -113});
                    throw new NullPointerException(message);
                }

                // A result that is not an Integer throws ClassCastException, which is likewise
                // caught and gives -1.
                return (Integer) result;
            } catch (Exception e) {
            }
        }

        return -1;
    }

    @KeepApi
    public static final void collectEntries(@NotNull Download target, @Nullable MediaEntry entry, @NotNull Set<Download.Attachment> output, int depth, @Nullable LoadCallback3 listener, @Nullable ScanRequest cacheEntry, @NotNull ScanCategory scanSession, @NotNull Checkable2 cancelCheck) {
        fileUtils.collectEntriesRecursive(target, entry, output, depth, listener, cacheEntry, scanSession, cancelCheck);
    }

    @KeepApi
    public static final void collectFilePaths(@Nullable String path, @NotNull Set<String> output, int depth) {
        fileUtils.collectFilePaths(path, output, depth);
    }

    @KeepApi
    @Nullable
    public static final String[] listChildNames(@Nullable File entry) {
        return fileUtils.listChildNames(entry);
    }

    @KeepApi
    public static final long getUriSize(@Nullable Uri uri, @NotNull Download target) {
        // Same sum as getDocumentSize, but starts from a raw URI instead of a DocumentFile.
        return fileUtils.computeSize(DocumentFiles.helper.queryDocument(uri), 0, target);
    }

    @KeepApi
    public static final long getPathSize(@Nullable String path) {
        return fileUtils.getPathSize(path);
    }

    /**
     * Stateless helper; the recursive methods read the depth limit from the scan config on every
     * call, so a changed limit takes effect at the next level.
     */
    public static final class FileUtils {
        /**
         * Returns true only if the file itself was deleted; once it was, ancestors left empty are
         * removed upward and true is returned even if that pruning throws. Example: deleting
         * /a/b/c.txt when b holds nothing else removes b, then lists a; if a still has entries the
         * walk stops there.
         */
        public final boolean deleteFileAndEmptyParents(File file) {
            boolean deleted = false;
            File parent;
            try {
                // The parent is taken before the delete so the upward walk has a starting folder.
                parent = file.getParentFile();
                deleted = file.delete();
            } catch (Exception e) {
                return deleted;
            }

            if (!deleted) {
                return false;
            }

            try {
                // File.listFiles gives null for a non-directory or an I/O error; the loop treats
                // null the same as an empty listing.
                File[] children = parent == null ? null : parent.listFiles();
                // walk upwards and remove every parent folder that is left empty
                while (parent != null && (children == null || children.length == 0)) {
                    File grandParent = parent.getParentFile();
                    // The delete result is ignored; if it fails the grandparent still lists this
                    // folder, so its listing is non-empty and the loop stops.
                    parent.delete();
                    children = grandParent == null ? null : grandParent.listFiles();
                    parent = grandParent;
                }

                return true;
            } catch (Exception e) {
            }
            return deleted;
        }

        @KeepApi
        @Nullable
        public final String getCanonicalPathOrNull(@Nullable String path) {
            if (path != null && path.length() != 0) {
                File file = new File(path);
                if (!file.exists()) {
                    return null;
                }

                try {
                    String result = file.getCanonicalPath();
                    return result;
                } catch (Exception e) {
                    return null;
                }
            }

            return null;
        }

        @KeepApi
        public final void collectFilePaths(@Nullable String path, @NotNull Set<String> output, int depth) {
            File file = new File(path);
            if (!file.isFile()) {
                if (depth > AppComponent.impl.getScanConfig().getCompressionLevel()) {
                    return;
                }
                // A missing path is neither a file nor listable, so listChildNames returns null
                // and nothing is added.
                String[] names = listChildNames(file);
                if (names != null && names.length != 0) {
                    int index = 0;
                    // limit is the last index; the loop visits indexes 0 through limit and returns
                    // after the last.
                    int limit = names.length - 1;
                    if (limit >= 0) {
                        while (true) {
                            int next = index + 1;
                            collectFilePaths(new File(file, names[index]).getAbsolutePath(), output, depth + 1);
                            if (next > limit) {
                                return;
                            }
                            index = next;
                        }
                    }
                }
            } else {
                output.add(path);
            }
        }

        @KeepApi
        public final long sumSizes(@Nullable List<Download> values) {
            long total = 0L;
            if (values != null && !values.isEmpty()) {
                Iterator<Download> iterator = values.iterator();
                try {
                    while (iterator.hasNext()) {
                        Download record = iterator.next();
                        if (record == null) {
                            iterator.remove();
                        } else {
                            total += record.size;
                        }
                    }
                } catch (Exception e) {
                }
            }

            return total;
        }

        @KeepApi
        public final void collectEntriesRecursive(@NotNull Download target, @Nullable MediaEntry entry, @NotNull Set<Download.Attachment> output, int depth, @Nullable LoadCallback3 callback, @Nullable ScanRequest cacheEntry, @NotNull ScanCategory scanSession, @NotNull Checkable2 cancelCheck) {
            if (entry == null) {
                return;
            }
            Context appContext = AppComponent.impl.getContext();
            if (appContext == null) {
                return;
            }
            String stringValue;
            // Entries whose matchesName() is false are handled as leaves; true means the entry is
            // listed as a folder.
            if (!entry.matchesName()) {
                stringValue = entry.contentUri.toString();
                // The resolved array must hold at least three parts: index 0 is used as the
                // format, 1 as the display name and 2 as the identifier.
                String[] resolved = HostResolver.resolver.resolveParts(appContext, stringValue);
                long startTime = 0L;
                long size;
                // startTime is taken from the entry only when a request is given and its variant
                // exceeds 2; otherwise it stays 0.
                if (cacheEntry != null && cacheEntry.variant > 2) {
                    startTime = entry.dateAdded;
                }

                // The mediaId field supplies the size that goes into both the attachment and
                // target.size.
                size = entry.mediaId;
                String format = resolved[0];
                String identifier = resolved[2];
                String displayName = resolved[1];
                output.add(new Download.Attachment(stringValue, format, size, startTime, identifier, displayName));
                target.size += size;
                if (callback != null) {
                    // In Kotlin's $default bridge the mask 32 sets bit 5, so the sixth argument,
                    // passed as null, takes its declared default instead.
                    LoadCallback3.onLoad$default(callback, scanSession, AdSize.DEFAULT, 0, format, size, null, 32, null);
                }
            } else {
                // The depth is checked before listing, so a folder at exactly the limit is still
                // expanded; its folder children at limit + 1 return here, but its leaf children
                // are still added.
                if (depth <= AppComponent.impl.getScanConfig().getCompressionLevel()) {
                    Collection<MediaEntry> files = DocumentFiles.helper.listChildren(appContext, entry.contentUri);
                    if (!files.isEmpty()) {
                        Iterator<MediaEntry> iterator = files.iterator();
                        while (iterator.hasNext()) {
                            MediaEntry child = iterator.next();
                            // isReady() returning true stops this level; each parent level checks
                            // it again before its next child, so the stop carries upward as long
                            // as it stays true.
                            if (!cancelCheck.isReady()) {
                                this.collectEntriesRecursive(target, child, output, depth + 1, callback, cacheEntry, scanSession, cancelCheck);
                                continue;
                            }

                            return;
                        }

                    } else {
                        return;
                    }

                } else {
                    return;
                }

            }


        }

        /**
         * Each child is either recursed into or evaluated as a file: when deleteOnMatch is set,
         * matching paths are recorded in the accumulator and kept, and everything else is deleted
         * with its size added. A folder that is empty or cannot be listed is deleted itself.
         */
        public final void scanDirectory(@NotNull File dir, int depth, @NotNull ScanResult accumulator, boolean deleteOnMatch, @Nullable String rootPath) {
            if (dir.exists()) {
                String[] names = dir.list();
                if (names != null && names.length != 0) {
                    int index = 0;
                    int limit = names.length - 1;
                    if (limit >= 0) {
                        while (true) {
                            int i = index++;
                            File child = new File(dir, names[i]);
                            handled:
                            {
                                if (child.isDirectory()) {
                                    boolean isLoop = false;
                                    try {
                                        // The parent is made canonical first and the child's own
                                        // name is then appended, so only the child being a link
                                        // makes the two forms differ. Example: /s/data linked to
                                        // /t gives canonical /t against absolute /s/data, so it is
                                        // not entered.
                                        File base = child.getParent() == null ? child : new File(child.getParentFile() == null ? null : child.getParentFile().getCanonicalFile(), child.getName());
                                        isLoop = !Intrinsics.areEqual(base.getCanonicalFile(), base.getAbsoluteFile());
                                    } catch (Exception e) {
                                        // A canonicalization error counts as not a link, so the
                                        // folder is still descended into.
                                        isLoop = false;
                                    }

                                    // descend into real sub folders, links and too deep folders are treated like files
                                    if (!isLoop && depth <= 15) {
                                        this.scanDirectory(child, depth + 1, accumulator, deleteOnMatch, rootPath);
                                        break handled;
                                    }
                                }

                                // A matched path is added to the accumulator and skipped, so it is
                                // not deleted; unmatched paths fall through to the delete below.
                                if (deleteOnMatch) {
                                    try {
                                        String childPath = child.getAbsolutePath();
                                        String relative = this.stripLeadingSegment(childPath);
                                        String relativePath = relative;
                                        if (!TextUtils.isEmpty(relative)) {
                                            // A key found in thirdList is kept only when the full
                                            // path lacks the decoded marker; if the marker is
                                            // present the file goes on to deletion.
                                            if (ListUtils.contains(ResourceLists.thirdList, relativePath)) {
                                                if (!StringsKt.contains(childPath, StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{90, -72}), false)) {
                                                    accumulator.addPath(childPath);
                                                    break handled;
                                                }
                                            } else if (relativePath.length() > 2) {
                                                String sub = relativePath.substring(1);
                                                String mimeType = MimeTypes.instance.getMimeType(sub);
                                                if (MimeTypes.instance.hasExpectedSuffix(mimeType) && !StringsKt.contains(childPath, StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{}), false)) {
                                                    accumulator.addPath(childPath);
                                                    break handled;
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                    }
                                }

                                // The length is read before deleting because File.length returns 0
                                // once the file is gone.
                                long fileSize = child.length();
                                // File.delete removes a folder only when it is empty, so a linked
                                // or too-deep folder with contents stays and its size is not
                                // counted.
                                if (this.deleteFileAndEmptyParents(child)) {
                                    accumulator.found = true;
                                    accumulator.addSize(fileSize);
                                }
                            }

                            if (i + 1 > limit) {
                                return;
                            }

                        }

                    }
                } else {
                    // Reached when list() gives null or no names; pruning may also remove
                    // ancestors above the scanned folder if they become empty.
                    this.deleteFileAndEmptyParents(dir);
                }
            }
        }

        @KeepApi
        public final long computeSize(@Nullable MediaEntry entry, int depth, @NotNull Download target) {
            Context safeContext = AppComponent.impl.getContext();
            if (safeContext == null) {
                return 0L;

            }

            if (entry == null) {
                return 0L;
            }

            long total = 0L;
            if (!entry.matchesName()) {
                target.startTime = entry.dateAdded;
                total += entry.mediaId;
            } else {
                // A folder deeper than the limit contributes 0, but a leaf at any depth it is
                // passed still counts.
                if (depth > AppComponent.impl.getScanConfig().getCompressionLevel()) {
                    return total;
                }

                Collection<MediaEntry> files = DocumentFiles.helper.listChildren(safeContext, entry.contentUri);
                if (!files.isEmpty()) {
                    Iterator<MediaEntry> iterator = files.iterator();
                    while (iterator.hasNext()) {
                        MediaEntry child = iterator.next();
                        total += computeSize(child, depth + 1, target);
                    }

                } else {
                    return total;
                }

            }

            return total;
        }

        @Nullable
        public final String stripLeadingSegment(@Nullable String path) {
            if (path != null) {
                int startIndex = 0;
                int endIndex = path.length() - 1;
                boolean startFound = false;
                while (startIndex <= endIndex) {
                    // Characters are read from the front until a non-blank one is found, then from
                    // the back.
                    char trimChar = path.charAt(!startFound ? startIndex : endIndex);
                    // A character counts as blank when its code is at most 32, the same rule
                    // String.trim uses.
                    boolean isTrimChar = Intrinsics.compare(trimChar, 32) <= 0;
                    if (!startFound) {
                        if (!isTrimChar) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else {
                        if (!isTrimChar) {
                            break;
                        }

                        endIndex--;
                    }
                }

                // The trimmed text is used only for the emptiness test; the search below runs on
                // the untrimmed path.
                String trimmed = path.subSequence(startIndex, endIndex + 1).toString();
                if (trimmed.length() == 0) {
                    return path;
                } else {
                    String target = StringLoader.loaderInstance.decode(new byte[]{13}, new byte[]{});
                    String slash = File.separator;
                    int targetIndex = StringsKt.indexOf(path, target, 0, false);
                    int slashIndex = StringsKt.indexOf(path, slash, 0, false);
                    if (targetIndex == -1) {
                        return "";
                    } else {
                        String result = "";
                        // A path with no separator gives -1 here, which counts as coming before
                        // the target.
                        if (slashIndex < targetIndex) {
                            // Only one character after the target's start is skipped, so for a
                            // longer target the result keeps its remaining characters.
                            result = path.substring(targetIndex + 1);
                        }

                        return result;
                    }
                }
            } else {
                return path;
            }
        }

        @KeepApi
        public final long computeFileSize(@Nullable File file, int depth) {
            if (file == null) {
                return 0L;
            }
            long size = 0L;
            if (!file.isFile()) {
                if (file.isDirectory()) {
                    boolean isLoop = false;
                    try {
                        File base = file.getParent() == null ? file : new File(file.getParentFile() == null ? null : file.getParentFile().getCanonicalFile(), file.getName());
                        isLoop = !Intrinsics.areEqual(base.getCanonicalFile(), base.getAbsoluteFile());
                    } catch (Exception e) {
                        isLoop = false;
                    }

                    if (!isLoop) {
                        if (depth > AppComponent.impl.getScanConfig().getCompressionLevel()) {
                            return size;
                        }

                        String[] names = this.listChildNames(file);
                        // A folder that cannot be listed or has no children adds 0.
                        if (!(names != null && names.length != 0)) {

                            return size;

                        }

                        int end = names.length - 1;
                        if (end >= 0) {
                            int i = 0;
                            while (true) {
                                int index = i++;
                                long value = this.computeFileSize(new File(file, names[index]), depth + 1);

                                size += value;
                                if (i > end) {
                                    break;
                                }
                            }
                        }

                        return size;
                    }
                }

                return size;
            } else {
                return 0L + file.length();
            }

        }

        @KeepApi
        public final long getPathSize(@Nullable String path) {
            long size;
            if (TextUtils.isEmpty(path)) {
                size = 0L;
            } else {
                size = this.computeFileSize(new File(path), 0);
            }

            return size;
        }

        @NotNull
        @KeepApi
        public final ScanResult scanFile(@NotNull File file, boolean deleteOnMatch, @Nullable String rootPath) {
            ScanResult result = new ScanResult();
            try {
                if (!file.exists()) {
                    return result;
                }

                if (!file.isFile()) {
                    this.scanDirectory(file, 0, result, deleteOnMatch, rootPath);
                    return result;
                }

                if (deleteOnMatch) {
                    try {
                        String filePath = file.getAbsolutePath();
                        String relative = this.stripLeadingSegment(filePath);
                        if (!TextUtils.isEmpty(relative)) {
                            if (ListUtils.contains(ResourceLists.thirdList, relative)) {
                                // As in scanDirectory, a listed key is kept only when the path
                                // lacks the decoded marker.
                                if (!StringsKt.contains(filePath, StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{108, -110}), false)) {
                                    result.addPath(filePath);
                                    return result;
                                }
                            } else if (relative.length() > 2) {
                                String name = relative.substring(1);
                                String str = MimeTypes.instance.getMimeType(name);
                                if (MimeTypes.instance.hasExpectedSuffix(str) && !StringsKt.contains(filePath, StringLoader.loaderInstance.decode(new byte[]{}, new byte[]{}), false)) {
                                    result.addPath(filePath);
                                    return result;
                                }
                            }
                        }
                    } catch (Throwable e) {
                    }
                }

                try {
                    // The size is read before deletion, since a deleted file reports length 0.
                    long size = file.length();
                    if (this.deleteFileAndEmptyParents(file)) {
                        result.found = true;
                        result.addSize(size);
                    }
                } catch (Exception e) {
                }

                return result;
            } catch (Exception e) {
                return result;
            }
        }

        @KeepApi
        @Nullable
        public final String[] listChildNames(@Nullable File parent) {
            if (parent == null) {
                return null;
            }

            String[] entries = null;
            try {
                entries = parent.list();
            } catch (Exception e) {
            }

            return entries;
        }
    }
}
