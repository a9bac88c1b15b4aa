/*
 * Turns a strategy response, given as protobuf bytes or as JSON text, into a StrategyCache wrapped
 * in a ParseResult. parseResponse reads the HTTP body and hands it to parseBytes together with the
 * module id list built by the constructor. Both parse paths copy code, msg and logId first, stop
 * when the code is nonzero, and otherwise pass the data JSON object to
 * AdConfigParser.parseUnitStrategies, which fills the cache in place. No path throws: each failure
 * step sets a StrategyRequestError on the cache and returns it.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 策略解析类
 */
@SuppressLint("LongLogTag")
public class AdStrategyResponseParser extends BaseParser<StrategyCache> {

   public static final boolean DEBUG2 = false;


    /**
     * 解析二进制数据
     */
    public ParseResult<StrategyCache> parseBytes(List<String> items, byte[] bytes,String unitId) {
        // The cache is created first so every early return carries whatever fields were already
        // set.
        StrategyCache adStrategyResponse = new StrategyCache();
        // A null or zero-length body skips decoding entirely and reaches the error at the end of
        // the method.
        if (bytes != null && bytes.length != 0) {
            //解析proto
            ProtoResponse protoResponse;
            try {
                EncodedPayload2 parser = new EncodedPayload2(bytes, ProtoResponse.class);
                protoResponse = (ProtoResponse) parser.readValue((byte) 80);
                // A null decoded message is recorded as an error instead of being dereferenced
                // below.
                if (protoResponse == null) {
                    adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{}, new byte[]{-15, 63})));
                    return new ParseResult<>(adStrategyResponse);
                }
            } catch (IOException e) {
                adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{}, new byte[]{})));
                return new ParseResult<>(adStrategyResponse);
            }

            // Code, message and log id are stored before the code check, so a rejected response
            // still carries them; for example, code 5 gives an error whose text is "5".
            int code = protoResponse.getCode();
            adStrategyResponse.setCode(code);
            adStrategyResponse.setMsg(protoResponse.getMsg());
            adStrategyResponse.setLogId(protoResponse.getLogId());
            if (code != 0) {
                adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError("" + code));
                return new ParseResult<>(adStrategyResponse);
            }


            // The data field holds the strategy payload as a JSON string; if it is null, the
            // method records an error instead of parsing.
            String data = protoResponse.getData().getJson();
            if (data == null) {
                adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{}, new byte[]{})));
                return new ParseResult<>(adStrategyResponse);
            }

            //解析json
            try {
                JSONObject dataObj = new JSONObject(data);

                // Errors from the strategy parser surface as JSONException and are turned into an
                // error on the cache below.
                AdConfigParser.getInstance().parseUnitStrategies(items, unitId, adStrategyResponse, dataObj);

            } catch (JSONException e) {
                adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{}, new byte[]{87, 99})));
                return new ParseResult<>(adStrategyResponse);
            }

            adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{-46}, new byte[]{-30, 68})));
            return new ParseResult<>(adStrategyResponse);
        }


        adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(ParserStrings.decoder.decode(new byte[]{}, new byte[]{-58, -48})));
        return new ParseResult<>(adStrategyResponse);
    }

    /**
     * 解析json数据
     */
    public ParseResult<StrategyCache> parseJsonResponse(List<String> items, String data, String matchedId) {
        StrategyCache adStrategyResponse = new StrategyCache();
        // TextUtils.isEmpty covers both null and "", so neither reaches the JSON constructor.
        if (TextUtils.isEmpty(data)) {
            String error = ParserStrings.decoder.decode(new byte[]{}, new byte[]{35, 127});
            adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(error));
            return new ParseResult<>(adStrategyResponse);
        }

        //解析json
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            String error = ParserStrings.decoder.decode(new byte[]{}, new byte[]{45, 69});
            adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(error));
            return new ParseResult<>(adStrategyResponse);
        }

        // optInt returns 0 when the key is missing, so a response without a code field passes the
        // code check below and is treated as success.
        int code = jsonObject.optInt(ParserStrings.decoder.decode(new byte[]{}, new byte[]{}));
        String msg = jsonObject.optString(ParserStrings.decoder.decode(new byte[]{}, new byte[]{}));
        String logId = jsonObject.optString(ParserStrings.decoder.decode(new byte[]{}, new byte[]{}));

        adStrategyResponse.setCode(code);
        adStrategyResponse.setMsg(msg);
        adStrategyResponse.setLogId(logId);
        if (code != 0) {
            adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError("" + code));
            return new ParseResult<>(adStrategyResponse);
        }

        try {
            // optJSONObject returns null when the field is absent or not an object, and that null
            // is passed on as is.
            JSONObject dataObj = jsonObject.optJSONObject(ParserStrings.decoder.decode(new byte[]{}, new byte[]{}));
            AdConfigParser.getInstance().parseUnitStrategies(items, matchedId, adStrategyResponse, dataObj);

        } catch (JSONException e) {
            String error = ParserStrings.decoder.decode(new byte[]{}, new byte[]{});
            adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(error));
            return new ParseResult<>(adStrategyResponse);
        }


        String error = ParserStrings.decoder.decode(new byte[]{}, new byte[]{});
        adStrategyResponse.setAdStrategyRequestError(new StrategyRequestError(error));
        return new ParseResult<>(adStrategyResponse);
    }

    /**
     * Module id list parsed once in the constructor and reused for every parseResponse call.
     */
    public final List<String> items;

    public AdStrategyResponseParser(String adModuleId) {
        TextUtils.isEmpty(adModuleId);
        items = JsonUtils.parseStringList(adModuleId);
    }

    @Override
    public ParseResult<StrategyCache> parseResponse(ApiResult result) {
        // If reading the body throws, bytes stays null and parseBytes takes its empty-input
        // branch.
        byte[] bytes = null;
        try {
            bytes = result.getBody().bytes();
        } catch (IOException e) {
        }
        return parseBytes(items, bytes, ParserStrings.decoder.decode(new byte[]{9}, new byte[]{}));
    }




    public static final String TAG;

    static {
        TAG = ParserStrings.decoder.decode(new byte[]{}, new byte[]{-2, 33});
    }

}
