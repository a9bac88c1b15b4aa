/*
 * Holds the SQL for the push database tables as static methods that each take an open
 * SQLiteDatabase. The message table iso_msg can be created and dropped; the key-value table
 * iso_kv, keyed by its text key, can only be created.
 */
package evlenia;

import android.database.sqlite.SQLiteDatabase;

/**
 * The push database's tables (PushDatabaseHelper): pushed messages with the columns
 * MessageEntityParser.fromCursor reads, and the key-value table of IsoKeyValueStore.
 */
public final class IsoSchema {
    public static final Integer VERSION = 1;

    public static final class MessageTables {
        public static final class MessagesTable {
            public static final String NAME = "iso_msg";

            public static void createTable(SQLiteDatabase database) {
                // IF NOT EXISTS lets this run on every open without failing when the table is
                // already there.
                database.execSQL("CREATE TABLE IF NOT EXISTS " + NAME + " (_iso_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " iso_msgid TEXT, msg_status INTEGER, iso_module INTEGER, msg_type INTEGER)");
            }

            public static void dropTable(SQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS " + NAME);
            }
        }
    }

    public static final class KeyValueTables {
        public static final class KeyValueTable {
            public static void createTable(SQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS iso_kv (_iso_key TEXT PRIMARY KEY, _iso_value TEXT)");
            }
        }
    }
}
