/*
 * Plain holder for one ad load's unit id, token, status, error code, timing and retry count, with
 * public fields and no logic; expiry and status start at -1.
 */
package evlenia;

public class AdLoadInfo {
    public String adUnitId = null;
    public String label = "";
    public long expiryMillis = -1;    // 过期时间
    public long loadedAtMillis = 0;  //广告加载成功回调的时间
    public int errorCode;       // 广告上报的errorCode
    public String token = null;      // 广告Token
    public int status = -1;        // 广告状态
    public long durationMillis = 0;  //广告加载时长
    public int attempts = 0;  //重试加载次数
    public long startTimeMillis;// 开始加载的时间

}
