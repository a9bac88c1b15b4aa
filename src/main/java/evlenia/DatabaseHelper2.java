package evlenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the cache provider (MVCacheProvider); its tables are made by the provider's
 * callers' statements.
 */
public class DatabaseHelper2 extends SQLiteOpenHelper {
    public static final String NAME = "mv_cache.db";

    public DatabaseHelper2(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
