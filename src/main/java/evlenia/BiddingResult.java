/*
 * Holds one bidder's answer as flat fields, each written by its own setter and left at Java
 * defaults (null, 0, false) until set. Later, layer and cacheAdInfo are filled by setLayerIndex
 * and setWinner. Several getters read fields under other names: getId reads bidId, getPid
 * placement, getSourceTag network, getSourceId adSource, getEcpm cpm, getExpireTime timeoutMs, and
 * both getCurrency and getCur read currency. It declares no serialVersionUID, so the default one
 * derives from the class shape, and changing fields makes earlier serialized copies unreadable.
 */
package evlenia;

import java.io.Serializable;

/** One bidder's answer in the bidding response (AdConfigParser.parseBiddingResult fills it). */
public class BiddingResult implements Serializable {
    /**
     * Read back only through getExpireTime; the setter stores the value unchanged.
     */
    public long timeoutMs;
    public boolean bidded;
    public String adUnitId;
    public String adSource;
    public String adType;
    /**
     * Stored as text, while price and cpm are doubles.
     */
    public String floor;
    public String currency;
    public String network;
    public String label;
    public String placement;
    public String creativeId;
    /**
     * width and height stay 0 unless their setters run.
     */
    public int width;
    public int height;
    public String markup;
    public String dealId;
    public String adm;
    public String nurl;
    public String burl;
    public String lurl;
    public String impTracker;
    public String clickUrl;
    public String deeplink;
    public String landingUrl;
    /**
     * Stored apart from cpm; getEcpm reads cpm, not this field.
     */
    public double price;
    public double cpm;
    public String bidId;
    public String impId;
    public String seat;
    public String requestId;
    public String sessionId;
    public String networkType;
    public String ext;
    public String schema;
    public String protocol;
    public String version;
    /**
     * ttl and rank stay 0 unless their setters run.
     */
    public int ttl;
    public int rank;
    /**
     * Java serialization needs InitConfig to be Serializable whenever this field is non-null;
     * otherwise writing throws NotSerializableException.
     */
    public InitConfig initConfig;

    /**
     * Setters copy values as given, with no range or null checks.
     */
    public void setTimeoutMs(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setBidded(boolean bidded) {
        this.bidded = bidded;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public void setNurl(String nurl) {
        this.nurl = nurl;
    }

    public void setBurl(String burl) {
        this.burl = burl;
    }

    public void setLurl(String lurl) {
        this.lurl = lurl;
    }

    public void setImpTracker(String impTracker) {
        this.impTracker = impTracker;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setImpId(String impId) {
        this.impId = impId;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setInitConfig(InitConfig initConfig) {
        this.initConfig = initConfig;
    }

    // The waterfall layer the bid falls into (-1: below every layer) and the ad loaded for it.
    public int layer = -1;
    /**
     * The same serialization rule applies to AdCacheEntry once a winner is set.
     */
    public AdCacheEntry cacheAdInfo;

    public String getId() {
        return bidId;
    }

    public String getPid() {
        return placement;
    }

    public String getSourceTag() {
        return network;
    }

    public String getSourceId() {
        return adSource;
    }

    /**
     * Returns cpm, so a bid with only price set reports 0.
     */
    public double getEcpm() {
        return cpm;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCur() {
        return currency;
    }

    public long getExpireTime() {
        return timeoutMs;
    }

    /**
     * Stays -1 until setLayerIndex stores an index.
     */
    public int getLayer() {
        return layer;
    }

    /**
     * Stores the index unchecked, so any int, negative ones included, is kept.
     */
    public void setLayerIndex(int layer) {
        this.layer = layer;
    }

    public AdCacheEntry getCacheAdInfo() {
        return cacheAdInfo;
    }

    /**
     * Overwrites any earlier winner, and null clears it.
     */
    public void setWinner(AdCacheEntry cacheAdInfo) {
        this.cacheAdInfo = cacheAdInfo;
    }
}
