/*
 * Deduplicates strings by keeping the first instance seen for each distinct value and returning
 * that instance for later equal values.
 */
package evlenia;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    public final Map<String, String> pool = new HashMap<String, String>(1024);
    public static final String[] EMPTY = new String[0];

    public String intern(String value) {
        if (value == null) {
            return null;
        }
        final String existing = pool.get(value);
        // Example: interning two separate but equal strings returns the first object both times.
        if (existing == null) {
            pool.put(value, value);
            return value;
        } else {
            return existing;
        }
    }

    public String[] internAll(String[] values) {
        if (values == null) {
            return null;
        }
        // An empty array is replaced by the shared EMPTY array; any other array is changed in
        // place and returned.
        if (values.length == 0) {
            return EMPTY;
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = intern(values[i]);
        }
        return values;
    }

}
