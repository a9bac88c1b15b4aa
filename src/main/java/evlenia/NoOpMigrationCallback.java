package evlenia;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOpMigrationCallback {
    /**
     * Post-migration hook for {@link AutoMigrationSpec}; leaves the database unchanged.
     */
    public static void onPostMigrate(AutoMigrationSpec spec, @NonNull SupportSQLiteDatabase db) {}
}
