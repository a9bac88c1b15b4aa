/*
 * Holds one ad source of a placement strategy as plain bean fields, filled through setters and
 * read by the loaders. compareTo orders bids from the highest eCPM to the lowest, and after a
 * successful load AdSourceLoader attaches the resulting AdCacheEntry here.
 */
package evlenia;

import java.io.Serializable;

/**
 * One ad source of a placement's strategy (a waterfall layer entry or the fallback "undertake"):
 * the network placement, its eCPM and how it is requested. Sorted by eCPM, highest first.
 */
public class AdSourceBid implements Serializable, Comparable<AdSourceBid> {
    private String id;
    private String pid;
    private String sourceTag;
    private String sourceId;
    private double ecpm;
    /**
     * Copied into the AdCacheEntry that AdSourceLoader builds when this source loads, where it
     * becomes that entry's expiry.
     */
    private long expireTime;
    private double cost;
    private String cur;
    private String ext;
    private String frequency;
    private String fix;
    private String priority;
    private int layer;
    private String adRequestType;
    /**
     * Transient, so it is not written when the bid is serialized and is null in a deserialized
     * copy until a loader sets it again.
     */
    private transient AdCacheEntry cacheAdInfo;

    /**
     * Swaps the argument order to sort in descending order. With this.ecpm 2.0 and other.ecpm 5.0,
     * Double.compare(5.0, 2.0) is positive, so this bid sorts after the other; equal eCPMs compare
     * as 0.
     */
    @Override
    public int compareTo(AdSourceBid other) {
        return Double.compare(other.ecpm, ecpm);
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getCur() {
        return cur;
    }

    public String getPriority() {
        return priority;
    }

    public int getLayer() {
        return layer;
    }

    public String getAdRequestType() {
        return adRequestType;
    }

    public AdCacheEntry getCacheAdInfo() {
        return cacheAdInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFix(String fix) {
        this.fix = fix;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setAdRequestType(String adRequestType) {
        this.adRequestType = adRequestType;
    }

    /**
     * Called on AdSourceLoader's success path, which first creates an empty bid to hold the entry
     * when the loader was built from a BiddingResult.
     */
    public void setCacheAdInfo(AdCacheEntry cacheAdInfo) {
        this.cacheAdInfo = cacheAdInfo;
    }
}
