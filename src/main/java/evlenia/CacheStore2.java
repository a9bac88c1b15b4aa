/*
 * Contract for bulk-loading ad position configs by key and reporting readiness.
 */
package evlenia;

import java.util.Map;

public interface CacheStore2 {
   Map<String, AdPositionConfig> loadAll(CacheKey key);
   boolean isReady();
}
