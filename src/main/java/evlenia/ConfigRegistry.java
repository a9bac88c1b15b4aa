/*
 * Holds one static, shared map of ConfigEntry values, filled once by register and read by key;
 * implementers also provide a callback setter and bulk registration of ad position configs.
 * Interface fields are implicitly static, so every implementer sees the same configs map.
 */
package evlenia;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public interface ConfigRegistry {
  void setCallback(NamedValue2 error);
  void registerAll(Map<String, AdPositionConfig> positions);

    // The static table of config entries (ConfigCache reads it), from ConfigRegistry.2
    String SEPARATOR = StringDecoder6.decode(new byte[]{}, new byte[]{});

    Map<String, ConfigEntry> configs = new HashMap<>();

    /**
     * Only the first register call that leaves the map non-empty takes effect; later calls return
     * early, while registering an empty map leaves it open for another call.
     */
    public static void register(Map<String, ConfigEntry> config) {
        if (!configs.isEmpty()) {
            return;
        }
        configs.putAll(config);
    }

    /**
     * Null or empty keys and unknown keys both give null.
     */
    public static String getValue(String str) {
        Map<String, ConfigEntry> map2;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        map2 = configs;
        if (!map2.containsKey(str)) {
            return null;
        }
        return map2.get(str).getValue();
    }

    public static String getSecondPart(String str) {
        Map<String, ConfigEntry> map2;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        map2 = configs;
        if (!map2.containsKey(str)) {
            return null;
        }
        String secondPart = map2.get(str).getSecondPart();
        if (TextUtils.isEmpty(secondPart)) {
            return null;
        }
        // split treats the decoded separator as a regular expression; the piece at index 1 is
        // returned, so a value with fewer than two pieces gives null.
        String[] parts = secondPart.split(StringDecoder6.decode(new byte[]{}, new byte[]{}));
        if (parts.length < 2) {
            return null;
        }
        return parts[1];
    }
}
