/*
 * Lazily created, process-wide SQLite helper for a push database with a messages table and a
 * key-value table. getReadableDb and getWritableDb return null instead of throwing when an
 * SQLException occurs. An upgrade drops and recreates only the messages table.
 */
package evlenia;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class PushDatabaseHelper extends SQLiteOpenHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built helper.
     */
    public static volatile PushDatabaseHelper instance;

    public static SQLiteDatabase getReadableDb(Context context) {
        try {
            return getInstance(context).getReadableDatabase();
        } catch (SQLException e) {
            // Only SQLException is caught; other runtime errors still propagate.
            return null;
        }
    }

    public PushDatabaseHelper(@Nullable Context context) {
        super(context, "iso_push_db", null, IsoSchema.VERSION.intValue());
    }

    /**
     * The first caller's context is used for the helper; contexts passed on later calls are
     * ignored.
     */
    public static PushDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDatabaseHelper.class) {
                if (instance == null) {
                    instance = new PushDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public static SQLiteDatabase getWritableDb(Context context) {
        try {
            return getInstance(context).getWritableDatabase();
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Both tables are created inside one transaction, so they become visible together.
        database.beginTransaction();
        IsoSchema.MessageTables.MessagesTable.createTable(database);
        IsoSchema.KeyValueTables.KeyValueTable.createTable(database);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any stored version other than the current one rebuilds the messages table, losing stored
        // messages. Key-value rows are kept.
        if (oldVersion != IsoSchema.VERSION.intValue()) {
            database.beginTransaction();
            IsoSchema.MessageTables.MessagesTable.dropTable(database);
            IsoSchema.MessageTables.MessagesTable.createTable(database);
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }
}
