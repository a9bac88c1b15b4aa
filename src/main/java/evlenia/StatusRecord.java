/*
 * A status record whose toString renders most of its fields as an ordered key-value listing, with
 * keys decoded on each call.
 */
package evlenia;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class StatusRecord {
    public String title;
    public int itemCount;
    public int pageIndex;
    public int totalCount;
    public int retryCount;
    public int statusCode;
    public long timestamp;
    public String errorMessage;
    public String detail;
    public int pageSize;
    public String note;
    public String label;

    static {
        ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String toString() {
        // LinkedHashMap keeps the order of the puts below, so the output reads like {key=value, …}
        // in that order. Null fields print as "null". If two decoded keys were equal, the later
        // value would replace the earlier one but keep the first position. pageSize and note are
        // not listed, and the last entry always has a null value.
        HashMap<String, String> info = new LinkedHashMap<>();
        StringDecoder3 codec = ByteStringDecoder.decoder;
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.title));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.itemCount));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.pageIndex));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.totalCount));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.retryCount));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.statusCode));
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.timestamp));
        info.put(codec.decode(new byte[]{}, new byte[]{}), errorMessage);
        info.put(codec.decode(new byte[]{}, new byte[]{}), String.valueOf(this.label));
        info.put(codec.decode(new byte[]{}, new byte[]{}), detail);
        info.put(codec.decode(new byte[]{}, new byte[]{}), null);
        return info.toString();
    }
}
