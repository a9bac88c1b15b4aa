/*
 * Mutable holder for string key-value pairs kept in a HashMap, plus one token string.
 */
package evlenia;

import java.util.HashMap;
import java.util.Map;

public class StringStore {

    public Map<String, String> values = new HashMap<>();
    public String token = null;

    public Map<String, String> getValues() {
        // Returns the live map, so changes made by the caller also change the store.
        return values;
    }

    public void put(String key, String value) {
        // A repeated key replaces its earlier value.
        values.put(key,value);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
