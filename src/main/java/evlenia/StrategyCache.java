/*
 * Caches ad position configs keyed by unit id, stamped with the time the cache was created.
 * isValid accepts it only while it is under 25 minutes old and holds at least one entry.
 */
package evlenia;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class StrategyCache extends ErrorResponse {
    private final long updateTime;
    private Map<String, AdPositionConfig> unitAdStrategyMap;

    public StrategyCache() {
        this.updateTime = System.currentTimeMillis();
    }

    public void addUnitStrategy(String unitId, AdPositionConfig adPositionConfig) {
        // Empty ids and null configs are ignored. The map is created on the first accepted entry
        // and keeps insertion order, and a repeated id replaces the earlier config.
        if (TextUtils.isEmpty(unitId) || adPositionConfig == null) {
            return;
        }
        if (unitAdStrategyMap == null) {
            unitAdStrategyMap = new LinkedHashMap<String, AdPositionConfig>();
        }
        unitAdStrategyMap.put(unitId, adPositionConfig);
    }

    public Map<String, AdPositionConfig> getUnitAdStrategyMap() {
        return unitAdStrategyMap;
    }

    /**
     * 数据是否有效: updateTime 在 25 分钟之内且 map 非空
     */
    public boolean isValid() {
        // 25 × 60 × 1000 = 1,500,000 ms. The stamp is set only in the constructor, so adding
        // entries later does not extend validity.
        boolean inValidTime = System.currentTimeMillis() - this.updateTime < 25L * 60 * 1000L;
        if (!inValidTime) {
            return false;
        }
        boolean inValidMap = unitAdStrategyMap != null && !unitAdStrategyMap.isEmpty();
        if (!inValidMap) {
            return false;
        }
        return true;
    }

    public void setUnitAdStrategyMap(Map<String, AdPositionConfig> unitAdStrategyMap) {
        this.unitAdStrategyMap = unitAdStrategyMap;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
