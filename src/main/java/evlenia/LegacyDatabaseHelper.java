/*
 * Opens the database file named by NAME at schema version 1 through SQLiteOpenHelper. Both
 * onCreate and onUpgrade do nothing, so a newly created file has no tables. onUpgrade would only
 * run if the stored version were lower than 1.
 */
package evlenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache provider's older database, opened once to empty its tables.
 */
public class LegacyDatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "cache.db";

    public LegacyDatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
