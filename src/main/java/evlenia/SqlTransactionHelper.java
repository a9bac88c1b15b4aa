package evlenia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class SqlTransactionHelper {
    
    public SQLiteDatabase database;
    
    /**
     * @param db The SQLiteDatabase to use
     */
    public SqlTransactionHelper(SQLiteDatabase db) {
        this.database = db;
    }
    
    /**
     * Safely ends any active transaction on the database.
     */
    public void endTransactionSafely() {
        try {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception ignored) {
            // Suppress exceptions during transaction end
        }
    }
    
    /**
     * Closes a cursor, ignoring any exception.
     *
     * @param cursor The cursor to close (can be null)
     */
    public void closeCursorSafely(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            cursor.close();
        } catch (Exception ignored) {
            // Suppress exceptions during cursor close
        }
    }
}
