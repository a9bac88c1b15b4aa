package evlenia;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes the inflated payload of the strategy server's answer into a ProtoResponse. The server is
 * not rebuilt: the payload is taken as UTF-8 JSON {code, msg, logId, data}.
 */
public final class ValueDecoder {
    public static Object decode(ByteBuffer buffer, ValueDecoder decoder) throws JSONException {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        ProtoResponse response = new ProtoResponse();
        response.code = json.optInt("code");
        response.msg = json.optString("msg");
        response.logId = json.optString("logId");
        response.data.json = json.optString("data", null);
        return response;
    }
}
