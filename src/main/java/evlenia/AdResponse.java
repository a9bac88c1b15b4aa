/*
 * A serializable record of one ad response: source ids and names, ad type, request id, status, app
 * and package names, an optional strategy request error, and a creation time. Each field but the
 * timestamp starts null and is set through setters.
 */
package evlenia;

import android.os.SystemClock;

import java.io.Serializable;

public class AdResponse implements Serializable {

  public static final boolean ENABLED = false;

  /**
   * Both type constants are computed once, at class initialization, by StringDecoder4.decode.
   * setAdType accepts any string, not only these.
   */
  public static final String AD_TYPE_WATERFALL = StringDecoder4.decode(
          new byte[] {},
          new byte[] {});
  public static final String AD_TYPE_FALLBACK = StringDecoder4.decode(
          new byte[] {},
          new byte[] {});

  private String sourceId;
  private String adType;
  private String sourceTag;
  private String requestId;
  private String status;
  private String sourceName;
  private String appId;
  private String sourceAppId;
  private String packageName;
  public StrategyRequestError adStrategyRequestError;
  /**
   * Read from SystemClock.elapsedRealtime() at construction: milliseconds since device boot,
   * counting deep sleep. It is comparable only with readings from the same boot, which matters for
   * instances restored by serialization.
   */
  public long timestamp = SystemClock.elapsedRealtime();

  public long getTimestamp() {
    return timestamp;
  }

  public StrategyRequestError getAdStrategyRequestError() {
    return adStrategyRequestError;
  }

  public String getAdType() {
    return adType;
  }

  public String getAppId() {
    return appId;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getRequestId() {
    return requestId;
  }

  public String getSourceAppId() {
    return sourceAppId;
  }

  public String getSourceId() {
    return sourceId;
  }

  public String getSourceName() {
    return sourceName;
  }

  public String getSourceTag() {
    return sourceTag;
  }

  public String getStatus() {
    return status;
  }

  public void setAdStrategyRequestError(StrategyRequestError adStrategyRequestError) {
    this.adStrategyRequestError = adStrategyRequestError;
  }

  public void setAdType(String adType) {
    this.adType = adType;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setSourceAppId(String sourceAppId) {
    this.sourceAppId = sourceAppId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public void setSourceTag(String sourceTag) {
    this.sourceTag = sourceTag;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Delegates to Object, so the result is the class name and identity hash, with none of the
   * fields.
   */
  @Override
  public String toString() {
    return super.toString();
  }
}
