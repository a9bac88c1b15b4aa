/*
 * Turns an ad strategy server reply into a BiddingResponse, either from JSON text (parseJson) or
 * from a binary body (parseResponse reads the bytes and hands them to parseBytes). Both paths copy
 * the code, message and log id, stop at the first failure, and pass the bidding result list to the
 * shared AdConfigParser instance. Every outcome, success included, comes back as a ParseResult
 * wrapping one BiddingResponse. Its StrategyRequestError holds a decoded message, or the code as
 * text when the code is non-zero.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class AdStrategyParser extends BaseParser<BiddingResponse> {
    public static final String TAG2 = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-11, -5});

    public static final boolean DEBUG_ENABLED = false;


    /**
     * An empty string or unparsable JSON returns before code, msg and logId are copied, so those
     * fields keep their BiddingResponse defaults.
     */
    public ParseResult<BiddingResponse> parseJson(String response, String mediaType) {
        BiddingResponse result = new BiddingResponse();
        if (TextUtils.isEmpty(response)) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-122, 48})));
            return new ParseResult<>(result);
        }

        JSONObject resultObject;
        try {
            resultObject = new JSONObject(response);
        } catch (JSONException e) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-125, 67})));
            return new ParseResult<>(result);
        }


        // optInt and optString return 0 and an empty string for a missing key, so a reply without
        // a code is treated as code 0 and goes on to the results.
        int code = resultObject.optInt(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        String msg = resultObject.optString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        String logId = resultObject.optString(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));

        result.setCode(code);
        result.setMsg(msg);
        result.setLogId(logId);


        // A non-zero code ends parsing, and the error text is the number itself; code 1003 gives
        // "1003".
        if (code != 0) {
            result.setAdStrategyRequestError(new StrategyRequestError(code + ""));
            return new ParseResult<>(result);
        }

        // optJSONArray yields null when the key is absent or not an array, and that null goes to
        // parseBiddingResults as it is. Any exception thrown there becomes an error result.
        try {
            JSONArray resultsArray = resultObject.optJSONArray(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            AdConfigParser.getInstance().parseBiddingResults(result, resultsArray);
        } catch (Exception e) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-28, 126})));
            return new ParseResult<>(result);
        }
        // A StrategyRequestError is attached on success as well, so its presence alone does not
        // mark a failure.
        result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
        return new ParseResult<>(result);
    }

    @Override
    public ParseResult<BiddingResponse> parseResponse(ApiResult response) {
        byte[] bytes = null;
        try {
            bytes = response.body().bytes();
        } catch (IOException e) {
            // an unreadable body is reported as an empty one by parseBytes
        }
        return parseBytes(bytes, DecoderHolder.decoder.decode(new byte[]{102}, new byte[]{}));
    }

    public ParseResult<BiddingResponse> parseBytes(byte[] bytes, String mediaType) {
        BiddingResponse result = new BiddingResponse();
        // Null and zero-length input share one error.
        if (bytes == null || bytes.length == 0) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-42, 91})));
            return new ParseResult<>(result);
        }

        ProtoResponse response = null;
        try {
            // The bytes are decoded into a ProtoResponse. A read failure and a null result each
            // end with an error.
            EncodedPayload2 converter = new EncodedPayload2(bytes, ProtoResponse.class);
            response = (ProtoResponse) converter.readValue((byte) 0x50);
        } catch (IOException e) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            return new ParseResult<>(result);
        }
        if (response == null) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            return new ParseResult<>(result);
        }

        int code = response.getCode();
        result.setCode(response.getCode());
        result.setMsg(response.getMsg());
        result.setLogId(response.getLogId());

        if (code != 0) {
            result.setAdStrategyRequestError(new StrategyRequestError(code + ""));
            return new ParseResult<>(result);
        }
        // The data field carries the result list as JSON text, so it is parsed into a JSONArray
        // before the same parseBiddingResults call that parseJson uses. Only JSONException is
        // caught here.
        String string = response.getData().asString();
        try {
            JSONArray resultsArray = new JSONArray(string);
            AdConfigParser.getInstance().parseBiddingResults(result, resultsArray);
        } catch (JSONException e) {
            result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            return new ParseResult<>(result);
        }
        result.setAdStrategyRequestError(new StrategyRequestError(DecoderHolder.decoder.decode(new byte[]{111}, new byte[]{})));
        return new ParseResult<>(result);
    }

}
