/*
 * Exposes a SQLite database through a ContentProvider by mapping each URI to a UriMatcher code and
 * then to a table name in tableNames. A URI with no mapped table gets -1 or null. The database is
 * opened lazily by the synchronized getDatabase and cached in the database field. On that first
 * open, several tables in a separate legacy database are emptied, guarded by a preference flag.
 * The custom call method adds a duration to the current time and runs two SQL statements in one
 * transaction.
 */
package com.facebook.nest

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import evlenia.AppPreferences
import evlenia.ByteStringDecoder
import evlenia.DatabaseHelper2
import evlenia.LegacyDatabaseHelper
import java.util.concurrent.ConcurrentHashMap

class MVCacheProvider : ContentProvider() {

    /**
     * Both maps are built once under a lock. The codes registered by UriMatcherFactory must also
     * be keys in TableNamesFactory, because a code missing from the map yields a null table.
     */
    val uriMatcher: UriMatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UriMatcherFactory())
    val tableNames: ConcurrentHashMap<Int, String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TableNamesFactory())

    /**
     * Once opened, this connection is reused for every request and is never closed by this class.
     */
    @JvmField
    var database: SQLiteDatabase? = null
    @JvmField
    var dbHelper: DatabaseHelper2? = null

    override fun bulkInsert(uri: Uri, values: Array<ContentValues?>): Int {
        // allow bulk insert in a single transaction
        val database = getDatabase()
        // NO_MATCH is -1, which is not a key, so an unknown URI gives a null table and returns -1.
        val table = tableNames[uriMatcher.match(uri)]
        if (table.isNullOrEmpty()) {
            return -1
        }
        if (values.isNotEmpty()) {
            // All rows share one transaction. A row id of 0 or less throws, the catch swallows it,
            // and the transaction ends without being marked successful, so it rolls back. For
            // example, with three values where the second fails, nothing is saved and -1 is
            // returned rather than 1.
            database!!.beginTransaction()
            var successful = false
            try {
                for (contentValues in values) {
                    val rowId = database.insert(table, null, contentValues)
                    if (rowId <= 0) {
                        throw SQLException(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf(11, -78)) + uri)
                    }
                }
                database.setTransactionSuccessful()
                successful = true
            } catch (ignore: Exception) {
            } finally {
                database.endTransaction()
            }
            return if (successful) values.size else -1
        }
        // An empty array still opens the database but starts no transaction and reports 0 rows.
        return 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // Any other method name only reaches super.call.
        if (EXPIRY_METHOD == method) {
            // arg is a duration that is added to the current time
            val duration = arg!!.toLong()
            val cleanupTime = System.currentTimeMillis()
            val expiry = duration + cleanupTime
            val database = getDatabase()
            database!!.beginTransaction()
            try {
                // Both statements run in one transaction, so if either throws, the error is
                // swallowed and neither is committed.
                database.execSQL(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf(74, -6)) + cleanupTime
                        + ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + expiry)
                database.execSQL(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                database.endTransaction()
            }
        }
        // The result of super.call is returned even after the expiry statements have run.
        return super.call(method, arg, extras)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return try {
            val database = getDatabase()
            val table = tableNames[uriMatcher.match(uri)]
            if (!table.isNullOrEmpty() && database != null) {
                // Returns the number of rows deleted.
                database.delete(table, selection, selectionArgs)
            } else -1
        } catch (exception: Exception) {
            -1
        }
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        var insertUri: Uri? = null
        return try {
            val database = getDatabase()
            val table = tableNames[uriMatcher.match(uri)]
            if (!table.isNullOrEmpty() && database != null) {
                val rowId = try {
                    // An insert failure becomes -1L, so the method returns null instead of
                    // throwing.
                    database.insertOrThrow(table, null, values)
                } catch (exception: Exception) {
                    -1L
                }
                if (rowId > 0) {
                    try {
                        // The returned URI appends the literal segment "null" to the request URI,
                        // not the new row id.
                        insertUri = Uri.withAppendedPath(uri, "null")
                    } catch (exception: Exception) {
                    }
                }
                insertUri
            } else insertUri
        } catch (exception: Exception) {
            insertUri
        }
    }

    /**
     * Nothing is opened here, so the first request pays the cost of opening the database.
     */
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return try {
            val database = getDatabase()
            val table = tableNames[uriMatcher.match(uri)]
            if (!table.isNullOrEmpty() && database != null) {
                // sortOrder is not passed on, so rows come back in SQLite's default order.
                database.query(table, projection, selection, selectionArgs, null, null, null)
            } else null
        } catch (exception: Exception) {
            null
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return try {
            val database = getDatabase()
            val table = tableNames[uriMatcher.match(uri)]
            if (!table.isNullOrEmpty()) {
                // A null database throws here and is caught, returning -1.
                database!!.update(table, values, selection, selectionArgs)
            } else -1
        } catch (exception: Exception) {
            -1
        }
    }

    /**
     * Synchronized on the provider instance, so concurrent first requests cannot create two
     * helpers.
     */
    @Synchronized
    fun getDatabase(): SQLiteDatabase? {
        if (database != null) {
            return database
        }
        try {
            dbHelper = DatabaseHelper2(context)
            // If opening fails, the field is still null and null is returned. Callers then get -1
            // or null, and the next call tries again.
            database = dbHelper!!.writableDatabase
        } catch (exception: Exception) {
            return database
        }
        var temporaryDatabase: SQLiteDatabase? = null
        try {
            // one-time cleanup of the tables in the older database
            if (!AppPreferences.getBoolean(context, ByteStringDecoder.decode(byteArrayOf(), byteArrayOf(72, -121)), false)) {
                val doneKey = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                try {
                    // Locking on the AppPreferences class object serializes this edit with other
                    // code that locks the same object.
                    synchronized(AppPreferences::class.java) {
                        val editor = AppPreferences.getPreferences(context).edit()
                        editor.putBoolean(doneKey, true)
                        editor.commit()
                    }
                } catch (ignore: Throwable) {
                }
                temporaryDatabase = LegacyDatabaseHelper(context).writableDatabase
                // A null where clause deletes every row of each table, not the table itself.
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf(-104, 90)), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
                temporaryDatabase.delete(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()), null, null)
            }
        } catch (ignore: Throwable) {
        } finally {
            // The legacy database is closed whether or not the deletes succeeded, while the main
            // database stays open.
            try {
                temporaryDatabase?.close()
            } catch (ignore: Throwable) {
            }
        }
        return database
    }

    companion object {
        /**
         * Compared against the method argument in call to pick the expiry branch.
         */
        @JvmField
        val EXPIRY_METHOD = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
