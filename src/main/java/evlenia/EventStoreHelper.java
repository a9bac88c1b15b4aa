/*
 * Manages the event store's SQLite database by replaying an ordered list of Migration steps, where
 * entry i moves the schema from version i to version i+1. onCreate replays from 0 up to the
 * configured schema version, onUpgrade replays only the steps between the old and new versions,
 * and onDowngrade drops every table and rebuilds from 0. Before any migration runs,
 * ensureConfigured applies onConfigure once so that foreign keys, which the cascading deletes
 * depend on, are on. The configured flag is the shared state that keeps onConfigure from
 * repeating.
 */
package evlenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Named;

public final class EventStoreHelper extends SQLiteOpenHelper {
    /**
     * Replaced by the three-column index in MIGRATION_2, which drops this one.
     */
    public static final String CREATE_CONTEXTS_INDEX = "CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)";
    public static final String CREATE_EVENTS_INDEX = "CREATE INDEX events_backend_id on events(context_id)";
    /**
     * The ON DELETE CASCADE rules only take effect once onConfigure enables foreign keys.
     */
    public static final String CREATE_EVENTS_TABLE = "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)";
    public static final String CREATE_EVENT_METADATA_TABLE = "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)";
    public static final String CREATE_EVENT_PAYLOADS_TABLE = "CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,PRIMARY KEY (sequence_num, event_id))";
    public static final String CREATE_GLOBAL_LOG_EVENT_STATE_TABLE = "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)";
    public static final String CREATE_LOG_EVENT_DROPPED_TABLE = "CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL,reason INTEGER NOT NULL,events_dropped_count BIGINT NOT NULL,PRIMARY KEY(log_source, reason))";
    public static final String CREATE_TRANSPORT_CONTEXTS_TABLE = "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)";
    public static final String DATABASE_NAME = "com.google.android.datatransport.events";
    public static final String DROP_EVENTS_TABLE = "DROP TABLE events";
    public static final String DROP_EVENT_METADATA_TABLE = "DROP TABLE event_metadata";
    public static final String DROP_EVENT_PAYLOADS_TABLE = "DROP TABLE IF EXISTS event_payloads";
    public static final String DROP_GLOBAL_LOG_EVENT_STATE_TABLE = "DROP TABLE IF EXISTS global_log_event_state";
    public static final String DROP_LOG_EVENT_DROPPED_TABLE = "DROP TABLE IF EXISTS log_event_dropped";
    public static final String DROP_TRANSPORT_CONTEXTS_TABLE = "DROP TABLE transport_contexts";
    /**
     * The timestamp is fixed when the class is initialized, not when MIGRATION_5 runs, because the
     * concatenation is evaluated in a static initializer.
     */
    public static final String INSERT_GLOBAL_LOG_EVENT_STATE = "INSERT INTO global_log_event_state VALUES (" + System.currentTimeMillis() + ")";
    public static final Migration MIGRATION_1 = db -> createInitialSchema(db);
    public static final Migration MIGRATION_2 = db -> upgradeToExtrasColumn(db);
    public static final Migration MIGRATION_3 = db -> addPayloadEncoding(db);
    public static final Migration MIGRATION_4 = db -> upgradeToInlinePayloads(db);
    public static final Migration MIGRATION_5 = db -> upgradeToLogEventDropped(db);
    /**
     * The order in this list is the version order: index 0 builds version 1, and index 4 moves
     * version 4 to 5.
     */
    public static final List<Migration> MIGRATIONS = Arrays.asList(new Migration[]{MIGRATION_1, MIGRATION_2, MIGRATION_3, MIGRATION_4, MIGRATION_5});
    /**
     * Equals the number of migrations; runMigrations rejects any target above 5.
     */
    public static int SCHEMA_VERSION = 5;
    /**
     * Set by onConfigure so that ensureConfigured runs it only once per helper instance.
     */
    public boolean configured = false;
    public final int schemaVersion;

    @Inject
    public EventStoreHelper(Context context, @Named("SQLITE_DB_NAME") String name, @Named("SCHEMA_VERSION") int version) {
        super(context, name, null, version);
        this.schemaVersion = version;
    }

    public static void addPayloadEncoding(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }

    public static void createInitialSchema(SQLiteDatabase db) {
        db.execSQL(CREATE_EVENTS_TABLE);
        db.execSQL(CREATE_EVENT_METADATA_TABLE);
        db.execSQL(CREATE_TRANSPORT_CONTEXTS_TABLE);
        db.execSQL(CREATE_EVENTS_INDEX);
        db.execSQL(CREATE_CONTEXTS_INDEX);
    }

    /**
     * The new unique index is created before the old one is dropped, so contexts stay covered by a
     * unique index throughout.
     */
    public static void upgradeToExtrasColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        db.execSQL("DROP INDEX contexts_backend_priority");
    }

    /**
     * DEFAULT 1 marks every existing event as inline, so older rows need no payload chunks in the
     * recreated event_payloads table.
     */
    public static void upgradeToInlinePayloads(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1");
        db.execSQL(DROP_EVENT_PAYLOADS_TABLE);
        db.execSQL(CREATE_EVENT_PAYLOADS_TABLE);
    }

    /**
     * Drops any leftover tables first, then recreates them and seeds global_log_event_state with
     * its single row.
     */
    public static void upgradeToLogEventDropped(SQLiteDatabase db) {
        db.execSQL(DROP_LOG_EVENT_DROPPED_TABLE);
        db.execSQL(DROP_GLOBAL_LOG_EVENT_STATE_TABLE);
        db.execSQL(CREATE_LOG_EVENT_DROPPED_TABLE);
        db.execSQL(CREATE_GLOBAL_LOG_EVENT_STATE_TABLE);
        db.execSQL(INSERT_GLOBAL_LOG_EVENT_STATE);
    }

    /**
     * The framework normally calls onConfigure before onCreate or onUpgrade; this guard keeps an
     * explicit call from repeating that work.
     */
    public final void ensureConfigured(SQLiteDatabase db) {
        if (!this.configured) {
            onConfigure(db);
        }
    }

    /**
     * Always starts at step 0, so it expects a database with none of these tables.
     */
    public final void migrateToVersion(SQLiteDatabase db, int version) {
        ensureConfigured(db);
        runMigrations(db, 0, version);
    }

    /**
     * Runs entries from through to-1; for example, from 2 to 5 runs indices 2, 3 and 4
     * (MIGRATION_3 to MIGRATION_5), from >= to runs nothing, and a target above the list size
     * throws before any step runs.
     */
    public final void runMigrations(SQLiteDatabase db, int from, int to) {
        List<Migration> list = MIGRATIONS;
        if (to <= list.size()) {
            while (from < to) {
                MIGRATIONS.get(from).migrate(db);
                from++;
            }
            return;
        }
        throw new IllegalArgumentException("Migration from " + from + "" + to + " was requested, but cannot be performed. Only " + list.size() + " migrations are provided");
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        this.configured = true;
        db.rawQuery("PRAGMA busy_timeout=0;", new String[0]).close();
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        migrateToVersion(db, this.schemaVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(DROP_EVENTS_TABLE);
        db.execSQL(DROP_EVENT_METADATA_TABLE);
        db.execSQL(DROP_TRANSPORT_CONTEXTS_TABLE);
        db.execSQL(DROP_EVENT_PAYLOADS_TABLE);
        db.execSQL(DROP_LOG_EVENT_DROPPED_TABLE);
        db.execSQL(DROP_GLOBAL_LOG_EVENT_STATE_TABLE);
        migrateToVersion(db, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        ensureConfigured(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Configuration is applied before migrating, so the cascading foreign keys hold during the
        // upgrade steps.
        ensureConfigured(db);
        runMigrations(db, oldVersion, newVersion);
    }

    public interface Migration {
        void migrate(SQLiteDatabase db);
    }
}
