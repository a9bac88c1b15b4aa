/*
 * Five constants naming where loaded data came from: local, remote, either disk cache or memory.
 */
package evlenia;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
