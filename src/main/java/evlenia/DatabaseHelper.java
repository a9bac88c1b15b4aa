/*
 * Opens the app's SQLite database at schema version 2 and, both on first creation and on any
 * version change, runs four SQL statements produced by ByteStringDecoder inside one transaction.
 */
package evlenia;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    static {
        byte[] data = {};
        ByteStringDecoder.cache.preload(data, new byte[]{-115, -66});
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        String firstStatement = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        String secondStatement = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdStatement = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

        // The four statements share one transaction, so their changes are committed together only
        // once setTransactionSuccessful is marked before endTransaction.
        database.beginTransaction();
        database.execSQL(firstStatement);
        database.execSQL(secondStatement);
        database.execSQL(thirdStatement);

        database.execSQL(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public DatabaseHelper(Context context) {
        // Version 2 here decides when onUpgrade runs, and null selects the default cursor factory.
        super(context, ByteStringDecoder.decode(new byte[]{}, new byte[]{}), null, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version change replays the creation statements on the existing database instead of
        // migrating step by step.
        onCreate(database);
    }
}
