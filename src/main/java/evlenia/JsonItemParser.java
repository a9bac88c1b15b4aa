/*
 * Turns an API response into a DataRecord tagged with the sourceId given at construction.
 * parseBody takes a nested object from getJson, reads six strings and one int from it, and stores
 * the int in the SettingsStore singleton. It then joins those fields with values from the store's
 * cache and session to build the record. The body string passed in is not read; the variable is
 * reused for the first field.
 */
package evlenia;

import java.util.Map;

import org.json.JSONObject;

public final class JsonItemParser extends ApiResponseParser<DataRecord>
{

    public final int sourceId;

    @Override
    @Nullable
    public DataRecord parseBody(String s)
    {
        Object obj = getJson();
        int i;
        if (obj == null)
            obj = null;
        else
            obj = ((JSONObject) (obj)).optJSONObject(StringDecoder5.decode(new byte[0], new byte[0]));
        if (obj == null)
        {
            return null;
        } else
        {
            s = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            String s1 = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            String s2 = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            String s3 = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            String s4 = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            String s5 = ((JSONObject) (obj)).optString(StringDecoder5.decode(new byte[0], new byte[0]));
            SettingsStore settingsstore2 = SettingsStore.instance;
            // A missing int key yields -1, which is still written to the store.
            settingsstore2.setStoredInt(((JSONObject) (obj)).optInt(StringDecoder5.decode(new byte[0], new byte[0]), -1));
            obj = settingsstore2.getCache();
            if (obj == null)
                obj = null;
            else
                obj = (String)((Map) (obj)).get(StringDecoder5.decode(new byte[0], new byte[0]));
            // No record is built when the cached string is missing or empty, even though the JSON
            // fields were already read and the int was stored.
            if (obj == null || ((String) (obj)).length() == 0)
                i = 1;
            else
                i = 0;
            if (i != 0)
                return null;
            Object obj2 = settingsstore2.getCache();
            long l;
            // The long is -1 when the cache or its key is absent; otherwise it comes from
            // LongParser.parseLongOrZero on the cached string.
            if (obj2 != null)
            {
                obj2 = (String)((Map) (obj2)).get(StringDecoder5.decode(new byte[0], new byte[0]));
                if (obj2 != null)
                    l = LongParser.parseLongOrZero(((String) (obj2)));
                else
                    l = -1L;
            } else
            {
                l = -1L;
            }
            obj2 = settingsstore2.getCache();
            if (obj2 != null)
                obj2 = (String)((Map) (obj2)).get(StringDecoder5.decode(new byte[0], new byte[0]));
            else
                obj2 = null;
            String s6 = settingsstore2.getSessionValueString();
            String s7 = settingsstore2.getSessionValue();
            return new DataRecord(0L, s, s1, sourceId, s3, s4, s2, 1, 1, ((String) (obj)), s7, l, s6, s5, null, ((String) (obj2)), 1, null);
        }
    }

    public JsonItemParser(int i)
    {
        sourceId = i;
    }
}
