/*
 * Exposes a SQLite database through ContentProvider URIs, sending each URI to a table chosen by
 * its string prefix and opening the helper lazily on first use. URIs that match code 2 also keep
 * key/value strings in an in-memory map: insert adds to it, delete clears or trims it, and query
 * and delete call awaitLoaded to copy table rows into it. onCreate must register the three URI
 * paths before match can return codes 0 to 2. Delete, update and insert report failures as -1 or
 * null rather than throwing.
 */
package evlenia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class DatabaseProvider extends ContentProvider {

    /**
     * Maps URIs to codes 0, 1 and 2 once onCreate has registered them; any other URI gives
     * UriMatcher.NO_MATCH.
     */
    @NonNull
    public final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Key/value cache for code-2 URIs, filled by insert and awaitLoaded and cleared or trimmed by
     * delete.
     */
    @NonNull
    public final HashMap<String, String> mSPHashMap = new HashMap<>();
    /**
     * Created on demand by getDb; stays null until a call runs while a context is available.
     */
    @Nullable
    public SQLiteOpenHelper db;

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // getDb is called twice, but the second call returns the helper cached by the first; with
        // no context the database is null and -1 is returned.
        SQLiteDatabase database = getDb() == null ? null : getDb().getWritableDatabase();
        if (database == null) {
            return -1;
        }
        String table = matchTable(uri);
        int response;
        try {
            response = database.delete(table, selection, selectionArgs);
            // For code-2 URIs the cache follows the delete: null or empty selectionArgs clears it
            // entirely, otherwise only the key in selectionArgs[0] is removed before awaitLoaded
            // runs.
            if (sUriMatcher.match(uri) == 2) {
                if (!(selectionArgs != null && !(selectionArgs.length == 0))) {
                    mSPHashMap.clear();
                } else {
                    mSPHashMap.remove(selectionArgs[0]);
                    awaitLoaded(database, uri);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from cache handling after the rows were already
            // deleted, replaces the row count with -1.
            response = -1;
        }
        return response;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The context is checked first because the returned URI is built from it.
        Context context = getContext();
        if (context == null) {
            return null;
        }
        SQLiteDatabase database = getDb() == null ? null : getDb().getWritableDatabase();
        if (database == null) {
            return null;
        }

        // Code-2 inserts update the cache before the row is written; both fields are read as
        // strings and only a pair with non-empty key and value is stored.
        if (sUriMatcher.match(uri) == 2) {
            String key = (values != null && values.get(StringDecoder5.decode(new byte[]{},
                    new byte[]{})) != null) ? values.get(StringDecoder5.decode(new byte[]{},
                    new byte[]{})).toString() : null;
            String value = (values != null && values.get(StringDecoder5.decode(new byte[]{},
                    new byte[]{})) != null) ? values.get(StringDecoder5.decode(new byte[]{},
                    new byte[]{})).toString() : null;
            // awaitLoaded is called here only when the cache has no entries.
            if (mSPHashMap.isEmpty()) {
                awaitLoaded(database, uri);
            }
            if (key != null && key.length() > 0 && value != null && value.length() > 0) {
                ((Map) mSPHashMap).put(key, value);
            }
        }

        String table = matchTable(uri);
        try {
            // replaceOrThrow replaces a row that conflicts on a unique constraint; a negative row
            // id or any exception yields null.
            long res = database.replaceOrThrow(table, null, values);
            if (res < 0) {
                return null;
            }
            // The row id becomes the last path segment, so id 7 gives the base URI followed by /7.
            return Uri.withAppendedPath(ProviderUris.buildBaseUri(context), String.valueOf(res));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            String authority = ProviderUris.getAuthority(context);
            // Paths are registered under this context's authority with codes 0, 1 and 2; the
            // methods here test only for code 2.
            sUriMatcher.addURI(authority, StringDecoder5.decode(new byte[]{},
                    new byte[]{}), 0);
            sUriMatcher.addURI(authority, StringDecoder5.decode(new byte[]{},
                    new byte[]{}), 1);
            sUriMatcher.addURI(authority, StringDecoder5.decode(new byte[]{},
                    new byte[]{}), 2);
        }
        // Returns true even without a context, in which case no paths are registered and every
        // match is NO_MATCH.
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        SQLiteDatabase database = getDb() == null ? null : getDb().getWritableDatabase();
        if (database == null) {
            return null;
        }
        // Code-2 queries run no SQL; they return a MatrixCursor built around selectionArgs[0], or
        // null if no argument is given or building the cursor throws.
        if (sUriMatcher.match(uri) == 2) {
            awaitLoaded(database, uri);
            if (selectionArgs == null || selectionArgs.length == 0) {
                return null;
            }
            MatrixCursor cursor = null;
            try {
                MatrixCursor rowCursor = new MatrixCursor(new String[]{});
                rowCursor.addRow(new String[]{selectionArgs[0]});
                cursor = rowCursor;
            } catch (Exception ignored) {
            }
            return cursor;
        }

        String table = matchTable(uri);
        // Other URIs query the prefix-matched table with the caller's projection, selection and
        // sort order; exceptions here are not caught.
        return database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        SQLiteDatabase database = getDb() == null ? null : getDb().getWritableDatabase();
        if (database == null) {
            return -1;
        }
        String table = matchTable(uri);
        try {
            // Returns the number of rows changed; a missing database or any exception yields -1.
            return database.update(table, values, selection, selectionArgs);
        } catch (Exception e) {
            return -1;
        }
    }

    @NonNull
    @Override
    public String getType(@NonNull Uri uri) {
        // Every URI gets the same type string.
        return StringDecoder5.decode(new byte[]{},
                new byte[]{});
    }

    private SQLiteOpenHelper getDb() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        // The helper is built on first database access, not in onCreate, and reused after that.
        if (db == null) {
            db = new DatabaseHelper(context);
        }
        return db;
    }

    private String matchTable(Uri uri) {
        // Prefixes are tested in order and the first match wins, so a URI matching several
        // prefixes maps to the earliest table; one matching none falls through to the last table
        // name.
        if (StringUtils2.startsWith(uri.toString(), StringDecoder5.decode(new byte[]{},
                new byte[]{}), false, 2, (Object) null)) {
            return StringDecoder5.decode(new byte[]{},
                    new byte[]{});
        }
        if (StringUtils2.startsWith(uri.toString(), StringDecoder5.decode(new byte[]{},
                new byte[]{}), false, 2, (Object) null)) {
            return StringDecoder5.decode(new byte[]{},
                    new byte[]{});
        }
        if (StringUtils2.startsWith(uri.toString(), StringDecoder5.decode(new byte[]{},
                new byte[]{}), false, 2, (Object) null)) {
            return StringDecoder5.decode(new byte[]{},
                    new byte[]{});
        }
        return StringDecoder5.decode(new byte[]{},
                new byte[]{});
    }

    private void awaitLoaded(SQLiteDatabase database, Uri uri) {
        // Rows are copied only while the cache already has entries; for each row the loop reaches,
        // its two named columns are put into the map, overwriting keys already present.
        if (!mSPHashMap.isEmpty()) {
            Cursor query = database
                    .query(matchTable(uri), null, null, null, null, null,
                            null);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        while (query.moveToNext()) {
                            String key = query.getString(query.getColumnIndex(
                                    StringDecoder5.decode(new byte[]{},
                                            new byte[]{})));
                            String value = query.getString(query.getColumnIndex(
                                    StringDecoder5.decode(new byte[]{},
                                            new byte[]{})));
                            mSPHashMap.put(key, value);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // The cursor is closed in every outcome, and read or close errors are
                    // swallowed so callers never see them.
                    try {
                        query.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

}
