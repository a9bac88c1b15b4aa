package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A read-only query on the rule database file (its path from CacheConfigs); closed after use. */
public final class DbQuery {
    public final SQLiteDatabase database;

    public DbQuery(Context context, String path) {
        SQLiteDatabase db = null;
        try {
            if (path != null) db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            db = null;
        }
        this.database = db;
    }

    public Cursor run(String sql, String[] args) {
        return database == null ? null : database.rawQuery(sql, args);
    }

    public void close() {
        if (database != null) database.close();
    }
}
