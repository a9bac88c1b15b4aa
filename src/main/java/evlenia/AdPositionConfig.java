/*
 * Holds the delivery configuration for one ad position. This covers the parallel-bidding source
 * list, the waterfall priority groups and the DSP source list (undertake), along with timeouts,
 * impression caps, the request interval and the server response fields. The constructor records
 * the position id and a creation timestamp, and isValid combines that timestamp with isEmpty to
 * decide whether the object is still usable. The timeout getters substitute defaults when a stored
 * value is zero, so they never return 0.
 */
package evlenia;

import java.io.Serializable;
import java.util.List;

/**
 * 广告位配置
 */
public class AdPositionConfig implements Serializable {
    public static final boolean DEBUG = false;
    /**
     * Each of these constants is computed once by AdStringDecoder.decode when the class
     * initializes.
     */
    public static final String FROM_TEST = AdStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FROM_DEF = AdStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FROM_CACHE_MEMORY = AdStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FROM_CACHE_FILE = AdStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FROM_NETWORK = AdStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY = AdStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 广告单元id
     */
    private String adGroupId;
    /**
     * 广告单元版本
     */
    private String adGroupVersionCode;
    /**
     * 广告位表示
     */
    private String adPositionId;
    /**
     * 测试id
     */
    private String adTestId;
    private String ads;
    /**
     * 开启并行竞价
     */
    private boolean biddingFirst;
    /**
     * 并行竞价广告源列表
     */
    private List<AdSlotInfo> biddingInfoList;
    /**
     * 竞价超时时间
     */
    private long biddingTimeOut = 2000;
    /**
     * 实验id
     */
    private String experimentId;
    /**
     * 广告配置来源
     */
    private String from;
    /**
     * 日必达上限
     */
    private int impCountDay;
    /**
     * 小时必达上限
     */
    private int impCountHour;
    /**
     * 秒必达上限
     */
    private int impCountSecond;
    /**
     * 请求间隔
     */
    private long interval;
    /**
     * Fixed at construction and changed by no setter, so the validity window in isValid counts
     * from when this object was built. Getting a fresh window needs a new instance.
     */
    private final long updateTime;
    private String region;
    /**
     * 请求id
     */
    private String requestId;
    /**
     * 请求状态码
     */
    private String resCode;
    /**
     * 请求描述
     */
    private String resMsg;
    /**
     * dsp广告源列表
     */
    private List<AdSourceBid> undertake;
    /**
     * 瀑布流广告源列表
     */
    private List<PriorityGroup> waterfall;
    /**
     * Initial value that applies until setWaterFallTimeOut replaces it. See getWaterFallTimeOut
     * for how a stored 0 is read.
     */
    private long waterFallTimeOut = 10000;

    /**
     * Set only by setDebug, and no member clears it. When true, isValid skips both the age check
     * and the emptiness check.
     */
    private boolean isDebug;

    /**
     * Read through getParallelTimeOut, which turns 0 into 2000, so an explicit 0 and the initial
     * value read the same.
     */
    private long parallelTimeOut = 2000;

    /**
     * Only the position id is required and every list starts null. A new instance is therefore
     * empty, and isValid returns false until a list is set or debug is on.
     */
    public AdPositionConfig(String adPositionId) {
        this.adPositionId = adPositionId;
        this.updateTime = System.currentTimeMillis();
    }

    public boolean isEmpty() {
        // Empty means all three lists are null or have no elements. A single waterfall group with
        // null bidding and undertake lists already makes this false.
        return (null == this.biddingInfoList || this.biddingInfoList.size() == 0) && (null == this.waterfall || this.waterfall.size() == 0) && (null == this.undertake || this.undertake.size() == 0);
    }

    public String getAdGroupId() {
        return this.adGroupId;
    }

    public String getAdGroupVersionCode() {
        return this.adGroupVersionCode;
    }

    public String getAdPositionId() {
        return this.adPositionId;
    }

    public String getAdTestId() {
        return this.adTestId;
    }

    public String getAds() {
        return this.ads;
    }

    public List<AdSlotInfo> getBiddingInfoList() {
        return this.biddingInfoList;
    }

    public long getBiddingTimeOut() {
        // A stored 0 reads back as 2000, and negative values are returned unchanged.
        return this.biddingTimeOut == 0 ? 2000 : this.biddingTimeOut;
    }

    public String getExperimentId() {
        return this.experimentId;
    }

    public String getFrom() {
        return this.from;
    }

    public int getImpCountDay() {
        return this.impCountDay;
    }

    public int getImpCountHour() {
        return this.impCountHour;
    }

    public int getImpCountSecond() {
        return this.impCountSecond;
    }

    public long getInterval() {
        return this.interval;
    }

    public long getParallelTimeOut() {
        return this.parallelTimeOut == 0 ? 2000 : this.parallelTimeOut;
    }

    public String getRegion() {
        return this.region;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getResCode() {
        return this.resCode;
    }

    public String getResMsg() {
        return this.resMsg;
    }

    public List<AdSourceBid> getUndertake() {
        return this.undertake;
    }

    public long getWaterFallTimeOut() {
        // Only a stored 0 maps to 60000. An untouched field reads 10000, while an explicit
        // setWaterFallTimeOut(0) reads 60000.
        return this.waterFallTimeOut == 0 ? 60000 : this.waterFallTimeOut;
    }

    public List<PriorityGroup> getWaterfall() {
        return this.waterfall;
    }

    public boolean isBiddingFirst() {
        return this.biddingFirst;
    }

    /**
     * 调试模式下始终有效,否则需在创建后25分钟内且配置不为空
     */
    public boolean isValid() {
        // Example: created at time t and non-empty, the config is valid at t + 1,499,999 ms and
        // invalid from t + 1,500,000 ms. With isDebug set, || returns true before the clock or the
        // lists are checked.
        return isDebug || ((System.currentTimeMillis() - updateTime) < 1500000L && !isEmpty());
    }

    public void setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
    }

    public void setAdGroupVersionCode(String adGroupVersionCode) {
        this.adGroupVersionCode = adGroupVersionCode;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdTestId(String adTestId) {
        this.adTestId = adTestId;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setBiddingFirst(boolean biddingFirst) {
        this.biddingFirst = biddingFirst;
    }

    public void setBiddingInfoList(List<AdSlotInfo> biddingInfoList) {
        this.biddingInfoList = biddingInfoList;
    }

    public void setBiddingTimeOut(long biddingTimeOut) {
        this.biddingTimeOut = biddingTimeOut;
    }

    /**
     * There is no call that reverses this, so debug mode lasts for the life of the object.
     */
    public void setDebug() {
        this.isDebug = true;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImpCountDay(int impCountDay) {
        this.impCountDay = impCountDay;
    }

    public void setImpCountHour(int impCountHour) {
        this.impCountHour = impCountHour;
    }

    public void setImpCountSecond(int impCountSecond) {
        this.impCountSecond = impCountSecond;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setParallelTimeOut(long parallelTimeOut) {
        this.parallelTimeOut = parallelTimeOut;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setUndertake(List<AdSourceBid> undertake) {
        this.undertake = undertake;
    }

    public void setWaterFallTimeOut(long waterFallTimeOut) {
        this.waterFallTimeOut = waterFallTimeOut;
    }

    public void setWaterfall(List<PriorityGroup> waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public String toString() {
        // Delegates to Object.toString, so the result is the class name and hash code rather than
        // any configuration field.
        return super.toString();
    }
}
