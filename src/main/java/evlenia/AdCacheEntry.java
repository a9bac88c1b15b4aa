/*
 * Caches one loaded ad and its adapter for a network placement, along with the time the entry was
 * created, so isValid can tell whether it is still usable. The volatile fields let a value set on
 * one thread be seen by others.
 */
package evlenia;

import java.io.Serializable;

public final class AdCacheEntry implements Serializable {
    private volatile PlacementAd mBaseAd;
    private volatile AdAdapterBase mBaseAdapter;
    /**
     * Lifetime in ms, counted from construction: 1000 * 50 * 60 = 3,000,000.
     */
    private long expireTime = 1000L * 50 * 60; // 默认50分钟过期
    private final String mNetworkPlacementId;
    private final long createTime;

    public AdCacheEntry(String networkPlacementId) {
        mNetworkPlacementId = networkPlacementId;
        createTime = System.currentTimeMillis();
    }

    public PlacementAd getBaseAd() {
        return this.mBaseAd;
    }

    public AdAdapterBase getBaseAdAdapter() {
        return mBaseAdapter;
    }

    public boolean isValid() {
        return System.currentTimeMillis() - createTime < expireTime;
    }

    public void setBaseAd(PlacementAd baseAd) {
        this.mBaseAd = baseAd;
    }

    public void setBaseAdAdapter(AdAdapterBase baseAdapter) {
        mBaseAdapter = baseAdapter;
    }

    /**
     * 设置过期时间
     *
     * @param expireTime 过期时间(单位ms)
     */
    public void setExpireTime(long expireTime) {
        // Zero is ignored and keeps the previous lifetime.
        if (expireTime != 0) {
            this.expireTime = expireTime;
        }
    }
}
