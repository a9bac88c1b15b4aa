package evlenia;

import android.annotation.SuppressLint;

@SuppressLint("LongLogTag")
public abstract class BaseResponseParser<T> implements ResponseParser {
  public ParsedResult<T> result;

  public static final boolean DEBUG = false;
  public static final String TAG;

  static {
    byte[] data = {};
    TAG = TextDecoder.Companion.decode(data, new byte[]{20, 80});
  }

  /**
   * 解析ApiResult
   */
  @Override
  public final ParsedResult<T> toResult(final ApiResult result) {
    if (result.isSuccessful()) {
      this.result = parseResponse(result);
    } else {
      this.result = new ParsedResult<>(-2, result.getMessage());
    }
    return this.result;
  }

  public abstract ParsedResult<T> parseResponse(ApiResult result);

  public ParsedResult<T> getResult() {
    return result;
  }
}
