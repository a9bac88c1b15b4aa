package evlenia;

import android.content.Context;
import android.database.Cursor;

/**
 * The store of the records the server-request tasks receive (DataRecord), kept in the app's provider
 * (ProviderUris.getCatalogUri): ensureOpen binds the app, setCachedFlag(true) marks that a record is stored,
 * loadRecord reads the latest one (null while none is stored).
 */
public final class HistoryStore {
    public static final HistoryStore INSTANCE = new HistoryStore();
    private Context context;
    private boolean cached;

    public void ensureOpen() {
        if (context == null) context = AppManager.application;
    }

    public void setCachedFlag(boolean cached) {
        this.cached = cached;
    }

    public DataRecord loadRecord() {
        ensureOpen();
        if (!cached || context == null) return null;
        // rowid, then the columns in the order DataRecord.insert writes them (a guess: the table's statement is hidden)
        try (Cursor c = context.getContentResolver().query(ProviderUris.getCatalogUri(context), new String[]{"rowid", "*"}, null, null, "rowid DESC")) {
            if (c == null || !c.moveToFirst() || c.getColumnCount() < 16) return null;
            return new DataRecord(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3), c.getString(4), c.getString(5), c.getString(7),
                    c.getInt(8), c.getInt(9), c.getString(10), c.getString(11), c.getLong(12), c.getString(13), c.getString(6), c.getString(14), c.getString(15));
        } catch (Exception e) {
            return null;
        }
    }
}
