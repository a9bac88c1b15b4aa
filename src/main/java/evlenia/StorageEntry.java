/*
 * Room entity for one row of table a, with each public field mapped to a single-letter column.
 */
package evlenia;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "a")
public final class StorageEntry {

    /**
     * Left at 0 before insert, so autoGenerate treats it as unset and SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int rowId;

    @ColumnInfo(name = "a")
    public boolean hidden;

    @ColumnInfo(name = "b")
    public boolean flagged;

    /**
     * Starts empty, so a new entry never holds null here.
     */
    @NotNull
    @ColumnInfo(name = "c")
    public String label = "";

    /**
     * Unlike the other booleans, new entries start enabled.
     */
    @ColumnInfo(name = "d")
    public boolean enabled = true;

    @ColumnInfo(name = "e")
    public long sizeBytes;

    @ColumnInfo(name = "f")
    public int level;

    @ColumnInfo(name = "g")
    public long timestamp;

    @ColumnInfo(name = "h")
    public int hits;

}
