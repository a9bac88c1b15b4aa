/*
 * Immutable storage limits whose implementation is generated by AutoValue: total size, entry age,
 * two entry counts and per-entry size. DEFAULT holds the built-in limits, and toBuilder copies all
 * five into a new builder so one limit can be changed.
 */
package evlenia;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StoreConfig {
  /**
   * 80 * 1024 = 81920 bytes.
   */
  public static final int MAX_ENTRY_BYTES = 80 * 1024; // 80 KB
  public static final int MAX_ENTRIES = 10 * 1000;
  /**
   * 10 * 1024 * 1024 = 10485760, computed as an int and widened to long.
   */
  public static final long MAX_SIZE_BYTES = 10 * 1024 * 1024; // 10MB
  public static final int MAX_ENTRY_COUNT = 200;
  /**
   * 7 * 24 * 60 * 60 * 1000 = 604800000 milliseconds; the L suffix makes the last multiplication
   * long.
   */
  public static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L; // 7 days

  
  public static final StoreConfig DEFAULT =
      builder()
          .maxSizeBytes(MAX_SIZE_BYTES)
          .maxEntryCount(MAX_ENTRY_COUNT)
          .maxEntries(MAX_ENTRIES)
          .maxAgeMillis(WEEK_MILLIS)
          .maxEntryBytes(MAX_ENTRY_BYTES)
          .build();

  public abstract long maxSizeBytes();

  public abstract long maxAgeMillis();

  public abstract int maxEntries();

  public abstract int maxEntryCount();

  public abstract int maxEntryBytes();
  
   public Builder toBuilder() {
    return builder()
        .maxSizeBytes(maxSizeBytes())
        .maxEntryCount(maxEntryCount())
        .maxEntries(maxEntries())
        .maxAgeMillis(maxAgeMillis())
        .maxEntryBytes(maxEntryBytes());
  }
  
    public static Builder builder() {
    return new AutoValue_StoreConfig.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder maxSizeBytes(long maxSizeBytes);

    public abstract Builder maxAgeMillis(long maxAgeMillis);

    public abstract Builder maxEntries(int maxEntries);

    public abstract Builder maxEntryCount(int maxEntryCount);

    public abstract Builder maxEntryBytes(int maxEntryBytes);

    /**
     * As with AutoValue builders in general, build throws IllegalStateException if any of the five
     * limits was never set.
     */
    public abstract StoreConfig build();
  }
  
}
