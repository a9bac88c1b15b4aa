package evlenia;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The multi-process store's database (DatabaseHelper's tables, the ones DatabaseProvider serves to the other
 * processes), opened once for this process's readers (PrefStore, CacheSyncReceiver); null when it cannot be opened.
 */
public final class CacheDatabase {
    public static final CacheDatabase shared = new CacheDatabase();
    private SQLiteOpenHelper helper;

    public synchronized SQLiteDatabase getDatabase() {
        try {
            if (helper == null) helper = new DatabaseHelper(AppManager.application);
            return helper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
