/*
 * Looks up documents through DocumentsContract queries and turns cursor rows into MediaEntry
 * objects holding size, modification time, name and document URI. The static queryFile, queryUri
 * and getRootFile delegate to one shared DocumentHelper. The static listChildren runs its own
 * one-column query and fills in only the URIs. Every cursor that is opened is closed in a finally
 * block. The root DocumentFile for AppConstants.homeUri is built lazily and cached in the static
 * rootFile field.
 */
package evlenia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocumentFiles {

    /**
     * Filled by DocumentHelper.getRootFile and then returned unchanged; while fromTreeUri yields
     * null the field stays null, and the next call tries again.
     */
    @Nullable
    public static DocumentFile rootFile;
    @NotNull
    public static final DocumentHelper helper;

    static {
        ByteStringDecoder.decoder.decode(new byte[0], new byte[0]);
        helper = new DocumentHelper();
    }

    @rrrto
    @Nullable
    public static final List<MediaEntry> listChildren(@Nullable Uri file) {
        // Built outside the try, so exceptions from getDocumentId or the URI builder reach the
        // caller instead of giving an empty list.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(file, DocumentsContract.getDocumentId(file));
        // One column only; it is read below as the child's document ID, so it must hold that ID.
        String[] projection = new String[]{ByteStringDecoder.decoder.decode(new byte[0], new byte[0])};
        List<MediaEntry> files = new ArrayList<MediaEntry>();
        Cursor cursor = null;
        try {
            Context context = AppEnvironment.getContext();
            ContentResolver contentResolver;
            if (context != null) {
                contentResolver = context.getContentResolver();
            } else {
                contentResolver = null;
            }

            if (contentResolver != null) {
                cursor = contentResolver.query(childrenUri, projection, null, null, null);
            }

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String docId = cursor.getString(0);
                    Uri uri = DocumentsContract.buildDocumentUriUsingTree(file, docId);
                    // Only the URI is real here: size and last-modified are zero and the name is
                    // empty, so metadata needs a separate lookup such as queryUri.
                    MediaEntry entry = new MediaEntry(0L, 0L, "", uri);
                    files.add(entry);
                }
            }
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e) {
                }
            }

        }

        // Never null: the list is empty when there is no context, resolver or cursor, and partial
        // when iteration fails midway.
        return files;
    }

    @rrrto
    @Nullable
    public static final MediaEntry queryFile(@Nullable DocumentFile file) {
        // file must be non-null, since getUri is called on it before delegating.
        return helper.queryDocument(file.getUri());
    }

    @rrrto
    @Nullable
    public static final DocumentFile getRootFile(@NotNull Context context) {
        return helper.getRootFile(context);
    }

    @rrrto
    @Nullable
    public static final MediaEntry queryUri(@Nullable Uri uri) {
        return helper.queryDocument(uri);
    }

    public static final class DocumentHelper {
        @rrrto
        @NotNull
        public final List<MediaEntry> listChildren(@NotNull Context context, @NotNull Uri treeUri) {
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
            // Read below by index: 0 (document ID) and 3 (name) as strings, 1 (size) and 2
            // (last-modified) as longs; the decoded projection must keep this order.
            String[] projection = new String[]{ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0])};
            List<MediaEntry> files = new ArrayList<MediaEntry>();
            Cursor cursor = null;
            try {
                // Uses the caller's context instead of AppEnvironment; any failure, a null context
                // included, is caught and yields an empty or partial list.
                cursor = context.getContentResolver().query(childrenUri, projection, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String docId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String name = cursor.getString(3);
                        Uri uri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);
                        MediaEntry file = new MediaEntry(size, lastModified, name, uri);
                        files.add(file);
                    }
                }
            } catch (Throwable e) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {
                    }
                }

            }

            return files;
        }

        @rrrto
        @Nullable
        public final DocumentFile getRootFile(@NotNull Context context) {
            // The context matters only while rootFile is null; after that the cached file is
            // returned even if another context is passed.
            if (rootFile == null) {
                rootFile = DocumentFile.fromTreeUri(context, AppConstants.homeUri);
            }
            return rootFile;

        }

        @rrrto
        @Nullable
        public final MediaEntry queryDocument(@Nullable Uri uri) {
            if (uri == null) {
                return null;
            } else {
                String[] projection = new String[]{ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), ByteStringDecoder.decoder.decode(new byte[0], new byte[0])};
                Cursor cursor = null;

                MediaEntry result;
                try {
                    Context context = AppEnvironment.getContext();
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            cursor = contentResolver.query(uri, projection, null, null, null);
                        }
                    }

                    // Only the first row counts; a missing context, resolver or cursor, or an
                    // empty cursor, falls through to the null return below.
                    if (cursor != null && cursor.moveToFirst()) {
                        String docId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String name = cursor.getString(3);
                        Uri docUri = DocumentsContract.buildDocumentUriUsingTree(uri, docId);
                        result = new MediaEntry(size, lastModified, name, docUri);
                        return result;
                    }
                } catch (Throwable e) {
                    // Provider failures look the same as a missing document; the finally block
                    // still closes the cursor on every return path.
                    return null;
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                        }
                    }

                }

                return null;
            }
        }

        /**
         * result can span several calls: each successful delete adds size to freedBytes, so
         * deleting 100 and then 250 bytes adds 350. A null context returns at once and leaves
         * result untouched.
         */
        @rrrto
        public final void deleteFile(@Nullable DocumentFile file, long size, boolean isTree, @NotNull DeleteResult result) {
            Context context = AppEnvironment.getContext();
            if (context == null) {
                return;
            }

            // When requested, some paths are refused before anything is deleted
            if (isTree) {
                try {
                    String path = FileOps.fileUtils.stripLeadingSegment("");
                    if (!TextUtils.isEmpty(path)) {
                        // A path in ResourceLists.thirdList is refused through result.fail, and
                        // the delete is skipped, unless the StringUtils2 check passes.
                        if (ListUtils.contains(ResourceLists.thirdList, path)) {
                            if (!StringUtils2.contains("", ByteStringDecoder.decoder.decode(new byte[0], new byte[]{44, 92}), false, 2, null)) {
                                result.fail("");
                                return;
                            }
                        } else if (path.length() > 2) {
                            String fileName = path.substring(1);
                            if (MimeTypes.instance.hasExpectedSuffix(MimeTypes.instance.getMimeType(fileName))
                                    && !StringUtils2.contains("", ByteStringDecoder.decoder.decode(new byte[0], new byte[0]), false, 2, null)) {
                                result.fail("");
                                return;
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }

            // Errors in the checks above are swallowed and deletion goes ahead; a delete that
            // returns false or throws leaves success and freedBytes unchanged.
            try {
                if (file != null && file.delete()) {
                    result.success = true;
                    result.freedBytes += size;
                }
            } catch (Exception e) {
            }

        }
    }
}
