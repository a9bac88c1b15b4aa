/*
 * Room's database class for HomeRoomDB, with two tables, HistoryBean and BooksBean, each keyed by
 * page_url. createOpenHelper sets up a RoomOpenHelper delegate at version 1 that creates or drops
 * both tables and stores IDENTITY_HASH in Room's master table; the configuration's factory then
 * builds the open helper. createInvalidationTracker watches the same two tables. Each DAO is
 * created lazily, at most once per database, with double-checked locking on its volatile field.
 */
package com.peltalio.browser.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of HomeRoomDB (what Room's compiler writes for it): the two tables of the
 * entities and the DAOs over them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeRoomDB_Impl extends HomeRoomDB {
    // Stored in the master table when the tables are created, and passed twice to RoomOpenHelper,
    // which compares it with the hash stored in an existing file when it opens.
    public static final String IDENTITY_HASH = "5d1f2e0c7a8b4c3d9e6f1a2b3c4d5e6f";

    // The fields are volatile, so a DAO created under the lock is seen fully built by threads that
    // read it without locking.
    private volatile HistoryBeanDao _historyBeanDao;

    private volatile BooksDao _booksDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 1 is the schema version this delegate builds.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // page_url is the primary key, so each URL has at most one history row; open_time
                // cannot be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBean` (`page_url` TEXT NOT NULL, `page_title` TEXT, `open_time` INTEGER NOT NULL, PRIMARY KEY(`page_url`))");
                // The bookmarks table is also keyed by page_url, so each URL has at most one
                // bookmark.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BooksBean` (`page_url` TEXT NOT NULL, `page_title` TEXT, PRIMARY KEY(`page_url`))");
                // Creates Room's master table and stores the hash in it, so a later open can
                // compare the file with IDENTITY_HASH.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; Room's master table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `HistoryBean`");
                db.execSQL("DROP TABLE IF EXISTS `BooksBean`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // The open database is stored for the base class before the invalidation tracker
                // is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Every schema is accepted as valid, so an existing file opens without its columns
                // being checked.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two table names trigger the tracker's observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryBean", "BooksBean");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction. If either throws, setTransactionSuccessful is
        // skipped and endTransaction rolls both back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryBean`");
            _db.execSQL("DELETE FROM `BooksBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converters each DAO needs, so Room can check they were supplied.
        _typeConvertersMap.put(HistoryBeanDao.class, HistoryBeanDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(BooksDao.class, BooksDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public HistoryBeanDao historyDao() {
        // Once the DAO exists, it is returned without taking the lock.
        if (_historyBeanDao != null) {
            return _historyBeanDao;
        } else {
            synchronized (this) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one DAO.
                if (_historyBeanDao == null) {
                    _historyBeanDao = new HistoryBeanDao_Impl(this);
                }
                return _historyBeanDao;
            }
        }
    }

    @Override
    public BooksDao bookmarkDao() {
        // Same lazy scheme as historyDao, and it takes the same lock (this).
        if (_booksDao != null) {
            return _booksDao;
        } else {
            synchronized (this) {
                if (_booksDao == null) {
                    _booksDao = new BooksDao_Impl(this);
                }
                return _booksDao;
            }
        }
    }
}
