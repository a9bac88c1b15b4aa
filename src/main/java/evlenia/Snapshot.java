package evlenia;

import java.util.List;

/** The saved scan results' data access (SettingsDao): grouped entries (StorageEntry) and records (RecordEntity). */
public interface Snapshot {
    void insertCacheEntries(List<StorageEntry> entries);

    void insertExtras(List<RecordEntity> entities);

    void clearCacheEntries();

    void deleteAll();

    List<StorageEntry> getAllCacheEntries();

    List<RecordEntity> getAllExtras();

    void deleteCacheEntriesByKeys(List<String> keys);

    void deleteExtrasByKeys(List<String> keys);
}
