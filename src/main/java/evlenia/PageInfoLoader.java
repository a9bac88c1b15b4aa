/*
 * Reads the JSON already held by the base parser, not the body argument, and turns one nested
 * object into a two-entry map of strings. A missing root or a missing nested object yields null
 * instead of a map.
 */
package evlenia;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import androidx.annotation.Nullable;

public final class PageInfoLoader extends ApiResponseParser<Map<String, ? extends String>> {

    @Override
    @Nullable
    public Map<String, String> parseBody(@Nullable String body) {
        Map<String, String> hashMap;
        JSONObject root = getJson();
        // With no parsed root, root stays null and the method returns null.
        if (root == null) {
            root = null;
        } else {
            root = root.optJSONObject(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        }
        // A nested object that is present always yields both entries. optString gives an empty
        // string for absent keys, so neither value is ever null.
        if (root != null) {
            hashMap = new HashMap<>();
            hashMap.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), root.optString(StringDecoder5.decode(new byte[]{}, new byte[]{})));
            hashMap.put(StringDecoder5.decode(new byte[]{}, new byte[]{}), root.optString(StringDecoder5.decode(new byte[]{}, new byte[]{})));
        } else {
            hashMap = null;
        }
        return hashMap;
    }
}
