/*
 * Turns the raw response text into an InitSourcesResponse, always wrapped in a ParseResult. Empty
 * text or malformed JSON sets a StrategyRequestError carrying the from tag, and a nonzero code
 * sets one carrying that code. Code 0 hands the data array to AdConfigParser.
 */
package evlenia;

import android.text.TextUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Parses the init-sources answer (JSON {code, msg, logId, data: [sources]}) into an InitSourcesResponse. */
public class InitSourceParser extends BaseParser<InitSourcesResponse> {

    public ParseResult<InitSourcesResponse> parseJson(String response, String from) {
        InitSourcesResponse result = new InitSourcesResponse();
        if (TextUtils.isEmpty(response)) {
            result.setAdStrategyRequestError(new StrategyRequestError(from));
            return new ParseResult<>(result);
        }
        try {
            JSONObject json = new JSONObject(response);
            result.setCode(json.optInt("code"));
            result.setMsg(json.optString("msg"));
            result.setLogId(json.optString("logId"));
            if (result.getCode() != 0) {
                // For example, code 403 yields a StrategyRequestError built from the string 403,
                // and data is then not parsed.
                result.setAdStrategyRequestError(new StrategyRequestError("" + result.getCode()));
                return new ParseResult<>(result);
            }
            AdConfigParser.getInstance().parseInitSources(result, json.optJSONArray("data"));
        } catch (JSONException e) {
            result.setAdStrategyRequestError(new StrategyRequestError(from));
        }
        return new ParseResult<>(result);
    }

    @Override
    public ParseResult<InitSourcesResponse> parseResponse(ApiResult result) {
        String body = null;
        try {
            // On a read failure body stays null, which parseJson treats as empty input.
            body = result.body().string();
        } catch (IOException ignored) {
        }
        return parseJson(body, "");
    }
}
