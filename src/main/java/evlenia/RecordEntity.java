package evlenia;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "b")
public final class RecordEntity {
    @ColumnInfo(name = "a")
    public boolean visible;
    @ColumnInfo(name = "b")
    public boolean enabled;
    @ColumnInfo(name = "c")
    @NonNullable
    public String label = "";
    @ColumnInfo(name = "d")
    public boolean active = true;
    @ColumnInfo(name = "e")
    public long expiresAt;
    @ColumnInfo(name = "f")
    public int sortOrder;
    @ColumnInfo(name = "g")
    public long createdAt;
    @ColumnInfo(name = "h")
    public int count;
    @ColumnInfo(name = "i")
    @NonNullable
    public String str = "";
    /**
     * Left at 0 before insert, Room then assigns a new id.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public int recordId;
}
