/*
 * Turns an ApiResult into a ParseResult: successful results go to the subclass's parseResponse,
 * failed ones become a result with code -2 and the ApiResult's message, and each outcome is kept
 * in result for getResult.
 */
package evlenia;

import android.annotation.SuppressLint;

@SuppressLint("LongLogTag")
public abstract class BaseResponseParser<T> extends BaseParser<T> {
  public ParseResult<T> result;

  public static final boolean DEBUG = false;
  public static final String TAG;

  static {
    byte[] data = {};
    TAG = TextDecoder.Companion.decode(data, new byte[]{20, 80});
  }

  /**
   * 解析ApiResult
   */
  public final ParseResult<T> toResult(final ApiResult result) {
    if (result.isSuccessful()) {
      this.result = parseResponse(result);
    } else {
      this.result = new ParseResult<>(-2, result.getMessage());
    }
    return this.result;
  }

  @Override
  public abstract ParseResult<T> parseResponse(ApiResult result);

  public ParseResult<T> getResult() {
    return result;
  }
}
