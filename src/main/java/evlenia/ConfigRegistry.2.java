package evlenia;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigRegistry {

    public static final String SEPARATOR = StringDecoder6.decode(new byte[]{}, new byte[]{});

    public static final Map<String, ConfigEntry> configs = new HashMap<>();

    public static void register(Map<String, ConfigEntry> config) {
        if (!configs.isEmpty()) {
            return;
        }
        configs.putAll(config);
    }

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
        String[] parts = secondPart.split(StringDecoder6.decode(new byte[]{}, new byte[]{}));
        if (parts.length < 2) {
            return null;
        }
        return parts[1];
    }
}
