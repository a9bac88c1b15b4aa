/*
 * Keeps CacheEntry2 rows in SQLite. Entries are keyed by a name-like value and by the encrypted
 * key. findValue reads a stored value for such a pair. upsertAll uses it to choose insert, update
 * or skip for each entry. removeAll deletes by the same pair. Table names, columns and where
 * clauses come from StringDecoder.decode at call time. Both write methods lock on the class and
 * run in one transaction.
 */
package evlenia;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Iterator;
import java.util.List;

public class RuleStore extends SqlTransactionHelper {
    public final String findValue(String key, String hash) {
        String hash1 = null;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = this.database;
            // Decoding runs on every call; nothing is cached between lookups.
            byte[] data = new byte[]{};
            byte[] mask = new byte[]{};
            String tableName = StringDecoder.decode(data, mask);
            data = new byte[]{};
            mask = new byte[]{};
            String hashAlias = StringDecoder.decode(data, mask);
            String[] columns = new String[]{hashAlias};
            String selection;
            byte[] columnsAndValues = new byte[]{};
            mask = new byte[]{};
            selection = StringDecoder.decode(columnsAndValues, mask);
            // The key is encrypted, then Base64 encoded with flag 0 (DEFAULT) so it can be matched
            // as a string argument.
            String[] selectionArgs = new String[]{hash, Base64.encodeToString(Crypto.encryptBytes(key.getBytes()), 0)};
            String groupBy = null;
            String having = null;
            String orderBy = null;
            cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
            // Only the first row is read, and it is read from column 0, the single requested
            // column.
            if (cursor != null && cursor.moveToFirst()) {
                byte[] blob = cursor.getBlob(0);
                hash1 = CacheEntry2.decodeValue(blob);
            }
        } catch (Exception e) {
            // lookup failures are treated as a missing value
        } finally {
            // Runs on success and on failure.
            closeCursorSafely(cursor);
        }

        // Null means either no row or a failed lookup; callers cannot tell the two apart.
        return hash1;
    }
    public void upsertAll(List<CacheEntry2> cacheEntries) {
        if(!cacheEntries.isEmpty()) {
        // A class-level lock serializes writes from every instance in the process, not just this
        // one.
        synchronized(RuleStore.class) {
            try {
                this.database.beginTransaction();
                Iterator upsert = cacheEntries.iterator();

                while(upsert.hasNext()) {
                    CacheEntry2 update = (CacheEntry2)upsert.next();
                    // Looks up the existing row by the entry's name and key; the result is
                    // compared with update.hash below.
                    String insert = this.findValue(update.key, update.name);
                    // No stored row means the entry is new and is inserted.
                    if (insert == null) {
                        ContentValues links = update.toValues();
                        SQLiteDatabase db = this.database;
                        String table = StringDecoder.decode(new byte[]{}, new byte[]{});
                        db.insert(table, (String)null, links);
                    } else {
                        // TextUtils.equals treats two nulls as equal; an unchanged value skips the
                        // write.
                        if (!TextUtils.equals(update.hash, insert)) {
                            SQLiteDatabase db = this.database;
                            String table = StringDecoder.decode(new byte[]{}, new byte[]{});
                            ContentValues values = update.toValues();
                            String whereClause = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The where arguments are the name and the key encrypted with
                            // encryptString.
                            db.update(table, values, whereClause, new String[]{update.name, Crypto.encryptString(update.key)});
                        }
                    }
                }

                // Reached only when no exception was thrown, so a failure part way rolls back all
                // earlier writes in the batch.
                this.database.setTransactionSuccessful();
            } catch (Exception e) {
                // errors are ignored; the transaction is then not marked successful
            } finally {
                // Ends the transaction whether or not it was marked successful.
                this.endTransactionSafely();
            }

        }
        }
    }


    public RuleStore(SQLiteDatabase database) {
        super(database);
    }

    public void removeAll(List<CacheEntry2> cacheEntries) {
        // Null or empty lists return at once without opening a transaction.
        if (cacheEntries != null && !cacheEntries.isEmpty()) {
            synchronized(RuleStore.class) {
                try {
                    this.database.beginTransaction();
                    Iterator fav = cacheEntries.iterator();

                    while(fav.hasNext()) {
                        CacheEntry2 theme = (CacheEntry2)fav.next();
                        SQLiteDatabase db = this.database;
                        byte[] data = new byte[]{};
                        byte[] mask = new byte[]{};
                        // This first decoded string is passed to delete as the table name.
                        String whereCondition = StringDecoder.decode(data, mask);
                        data = new byte[]{};
                        mask = new byte[]{};
                        String selection = StringDecoder.decode(data, mask);
                        // Rows are matched by name and encrypted key, the same pair used by the
                        // update in upsertAll.
                        String[] args = new String[]{theme.name, Crypto.encryptString(theme.key)};
                        db.delete(whereCondition, selection, args);
                    }

                    this.database.setTransactionSuccessful();
                } catch (Exception e) {
                    // errors are ignored; the transaction is then not marked successful
                } finally {
                    this.endTransactionSafely();
                }

            }
        }
    }
}
