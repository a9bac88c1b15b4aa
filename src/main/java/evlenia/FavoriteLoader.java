/*
 * Loads entries from a content provider and hands them one by one to a callback. The query is
 * limited by a selection string and, when a storage volume with a name is chosen, also by that
 * volume. Each row is reported only if it has a name, its joined path is not empty and the file
 * exists on disk. The row's type chooses a MediaSource that builds a Download from the current
 * cursor row. The running and stopped flags let other code see that a load is in progress and end
 * it early.
 */
package evlenia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;

public final class FavoriteLoader {

    /**
     * Set to true once a load starts, and set back to false when loadEntries reaches its end, even
     * after an exception inside the query try block.
     */
    public volatile boolean running;

    /**
     * When true, the loop stops after the current row. It is reset to false at the end of each
     * load, so a stop request made while no loop is running is dropped.
     */
    public boolean stopped;

    /**
     * Called once for each row that passes the name, path and file-existence checks. The argument
     * is null when the row type has no matching source.
     */
    public interface EntryCallback {

        void onEntry(@Nullable Download download);
    }

    public final void loadEntries(@Nullable final Context context,
                                  @NonNull final EntryCallback entryCallback) {
        // With no context there is nothing to query, and neither flag is changed.
        if (context == null) {
            return;
        }
        running = true;
        final Uri contentUri = UriBuilders.INSTANCE.buildUri(
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        final String firstColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String secondColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String thirdColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String fourthColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String fifthColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String filterColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String seventhColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String eighthColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String ninthColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String tenthColumn = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String volumeColumn = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The chosen volume is cached in a static field and reused by later calls. The loop does
        // not break, so the last volume with version 1 wins; a single volume is taken whatever its
        // version. For example, volumes with versions [2, 1] select the second. If nothing
        // matches, the field stays null and the next call scans again.
        if (StorageVolumes.selectedVolume == null) {
            final ArrayList<CacheKey2> allVolumes =
                    (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
            for (CacheKey2 candidate : allVolumes) {
                if (candidate.version == 1 || allVolumes.size() == 1) {
                    StorageVolumes.selectedVolume = candidate;
                }
            }
        }

        CacheKey2 volume = StorageVolumes.selectedVolume;
        // The selection repeats filterColumn five times, with a different decoded fragment after
        // each one.
        String queryText = filterColumn + StringDecoder.decode(new byte[]{}, new byte[]{})
                + filterColumn + StringDecoder.decode(new byte[]{}, new byte[]{})
                + filterColumn + StringDecoder.decode(new byte[]{}, new byte[]{})
                + filterColumn + StringDecoder.decode(new byte[]{}, new byte[]{})
                + filterColumn + StringDecoder.decode(new byte[]{}, new byte[]{});

        String volumeName;
        if (volume == null) {
            volumeName = null;
        } else {
            volumeName = volume.getName();
        }

        // Only a non-empty volume name narrows the query. The existing selection is wrapped in an
        // opening parenthesis and followed by a clause that compares volumeColumn with the name.
        if (!TextUtils.isEmpty(volumeName)) {
            final String clauseStart = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String clauseMiddle = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A non-empty name means volume was not null, so this check passes.
            RuntimeChecks.checkNotNull(volume);

            queryText = "(" + queryText
                    + clauseStart
                    + volumeColumn
                    + clauseMiddle
                    + volume.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        Cursor cursor = null;
        // An exception from the query or the loop ends the load without being reported; entries
        // already passed to the callback stay delivered, and finally still closes the cursor.
        try {
            ContentResolver resolver = context.getContentResolver();
            boolean hasNext;

            String volRef = (volume == null) ? null : volume.getName();
            String primaryPrefix = RuntimeChecks.stringPlus(volRef,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            volRef = (volume == null) ? null : volume.getName();
            String secondaryPrefix = RuntimeChecks.stringPlus(volRef,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String[] otherPrefixes = {
                    RuntimeChecks.stringPlus(volume == null ? null : volume.getName(),
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    RuntimeChecks.stringPlus(volume == null ? null : volume.getName(),
                            StringDecoder.decode(new byte[]{}, new byte[]{})),
                    RuntimeChecks.stringPlus(volume == null ? null : volume.getName(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))};

            cursor = resolver.query(contentUri,
                    new String[]{firstColumn, secondColumn, thirdColumn, fourthColumn, volumeColumn, fifthColumn, filterColumn, tenthColumn, seventhColumn, eighthColumn, ninthColumn},
                    queryText, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String entryName;
                    int nameIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // getColumnIndex gives -1 for a missing column, so a missing name column
                    // yields null and the row is skipped.
                    entryName = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                    if (!TextUtils.isEmpty(entryName)) {
                        int pathIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String entryPath = pathIndex >= 0 ? cursor.getString(pathIndex) : null;
                        int typeIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A missing type column gives 0, which matches no source.
                        int rowType = typeIndex >= 0 ? cursor.getInt(typeIndex) : 0;
                        int extraIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String extraText = extraIndex >= 0 ? cursor.getString(extraIndex) : null;

                        // The path and name are joined and given a trailing slash before the
                        // existence check, so rows whose file is gone are left out.
                        String joinedPath = UrlUtils.helper.joinPaths(entryPath, entryName);
                        if (!TextUtils.isEmpty(joinedPath)) {
                            UrlUtils.UrlHelper helper = UrlUtils.helper;
                            RuntimeChecks.checkNotNull(joinedPath);
                            String normalized = helper.addTrailingSlash(joinedPath);
                            RuntimeChecks.checkNotNull(normalized);
                            if (new File(normalized).exists()) {
                                MediaSource source = null;
                                // Row types map to sources: 101 navigation, 102 sandbox, 103
                                // history, 105 downloads. Any other value, including 104 or the 0
                                // from a missing column, leaves source null.
                                switch (rowType) {
                                    case 101:
                                        source = Services.getNavigation();
                                        break;
                                    case 102:
                                        source = Services.getSandbox();
                                        break;
                                    case 103:
                                        source = Services.getHistory();
                                        break;
                                    case 105:
                                        source = Services.getDownloads();
                                        break;
                                    default:
                                        break;
                                }

                                // The results of these checks do not affect the entry that is reported.
                                TextUtils.isEmpty(extraText);
                                StringUtils2.startsWith(primaryPrefix, normalized, false, 2, null);
                                StringUtils2.startsWith(secondaryPrefix, normalized, false, 2, null);
                                for (int prefixIndex = 0; prefixIndex < 3
                                        && !StringUtils2.startsWith(otherPrefixes[prefixIndex], normalized, false, 2, null);
                                     prefixIndex++) {
                                }

                                Download download = null;
                                if (source != null) {
                                    RuntimeChecks.checkNotNull(entryName);
                                    // loadFromCursor reads the row the cursor currently points at,
                                    // so this call has to happen before moveToNext.
                                    download = source.loadFromCursor(cursor, entryName, AdSize.FORMAT_R);
                                }
                                entryCallback.onEntry(download);
                            }
                        }
                    }
                    // The stop flag is checked after every row, including rows that were skipped,
                    // so a stop takes effect within one row.
                    if (stopped) {
                        break;
                    }
                    hasNext = cursor.moveToNext();
                } while (hasNext);
            }
        } catch (Exception exception) {
            // ignore
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception closeException) {
                    // ignore
                }
            }
        }
        // Both flags are reset so the next load starts with running false and no stop pending.
        running = false;
        stopped = false;
    }
}
