/*
 * Looks up configuration values by key, trying several sources in a fixed order. A non-empty
 * resolve result wins first. Next comes a fetched value: the double, long and string getters try
 * ConfigOverrides before the remote client, while getBoolean asks only the remote client. After
 * that comes the static cache, and last the caller's default. Any exception on the way also gives
 * the default. The remote client is fetched at construction and again by reload.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class RemoteConfig {

    public static final String CONFIG_SUFFIX =
            StringDecoder6.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all instances. ConcurrentHashMap rejects null keys, which is why each getter
     * returns the default for a null key before reading it.
     */
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();
    public Context context;
    /**
     * Stays null if getInstance throws, and every getter then skips the remote source. It is
     * volatile so that a client set by reload is seen by other threads.
     */
    public volatile RemoteConfigClient2 remoteConfig;

    public RemoteConfig(Context context) {
        this.context = context;
        try {
            remoteConfig = RemoteConfigClient2.getInstance();
        } catch (Exception exception) {}
    }

    /**
     * Reads the asset named by the package name plus the StringDecoder6.decode result, using
     * AppEnvironment's context rather than the context field. A missing asset, a read failure or
     * an absent key gives null.
     */
    public final String loadAssetValue(String key) {
        Properties properties = new Properties();
        try {
            InputStream open =
                    AppEnvironment.getContext()
                            .getAssets()
                            .open(
                                    AppEnvironment.getContext().getPackageName()
                                            + StringDecoder6.decode(new byte[]{}, new byte[]{}));
            if (open == null) return null;
            properties.load(open);
            if (!properties.containsKey(key)) return null;
            return properties.getProperty(key);
        } catch (IOException e) {
            return null;
        }
    }

    public String getString(String key) {
        return getStringWithDefault(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean bool;
        String resolve = resolve(key);
        try {
            bool = remoteConfig != null ? remoteConfig.getBoolean(key) : null;
        } catch (Exception e) {
            bool = null;
        }
        try {
            // In this class resolve returns null, so this branch runs only when a subclass
            // overrides resolve.
            if (!TextUtils.isEmpty(resolve)) {
                return Boolean.parseBoolean(resolve);
            }
            if (bool != null) {
                return bool.booleanValue();
            }
            if (key == null) {
                return defaultValue;
            }
            Boolean cached = (Boolean) cache.get(key);
            return cached == null ? defaultValue : cached.booleanValue();
        } catch (Exception e2) {
            return defaultValue;
        }
    }

    public double getDouble(String key, double defaultValue) {
        Double dou = null;
        String resolve = resolve(key);
        // A failing local lookup skips the remote lookup as well.
        lookup:
        {
            try {
                dou = ConfigOverrides.getDouble(key);
            } catch (Exception e) {
                break lookup;
            }
            try {
                if (dou == null && remoteConfig != null) {
                    dou = remoteConfig.getDouble(key);
                }
            } catch (Exception e2) {
            }
        }
        try {
            if (!TextUtils.isEmpty(resolve)) {
                return Double.parseDouble(resolve);
            }
            // Zero counts as unset. A remote 0.0 falls through to the cache, and a cached 0.0 also
            // yields the default, so 0.0 comes back only through resolve or as the default.
            if (dou != null && dou.doubleValue() != 0.0d) {
                return dou.doubleValue();
            }
            if (key == null) {
                return defaultValue;
            }
            Double cached = (Double) cache.get(key);
            return (cached == null || cached.doubleValue() == 0.0d) ? defaultValue : cached.doubleValue();
        } catch (Exception e3) {
            return defaultValue;
        }
    }

    public long getLong(String key, long defaultValue) {
        Long lon = null;
        String resolve = resolve(key);
        // A failing local lookup skips the remote lookup as well.
        lookup:
        {
            try {
                lon = ConfigOverrides.getLong(key);
            } catch (Exception e) {
                break lookup;
            }
            try {
                if (lon == null && remoteConfig != null) {
                    lon = remoteConfig.getLong(key);
                }
            } catch (Exception e2) {
            }
        }
        try {
            // Same precedence as getDouble with the test inverted, and zero again counts as unset.
            // A non-numeric resolve result makes parseLong throw, which gives the default.
            if (TextUtils.isEmpty(resolve)) {
                if (lon != null && lon.longValue() != 0) {
                    return lon.longValue();
                }
                if (key == null) {
                    return defaultValue;
                }
                Long cached = (Long) cache.get(key);
                return (cached == null || cached.longValue() == 0) ? defaultValue : cached.longValue();
            }
            return Long.parseLong(resolve);
        } catch (Exception e3) {
            return defaultValue;
        }
    }

    public String getStringWithDefault(String key, String defaultValue) {
        String value = null;
        String resolve = resolve(key);
        // A failing local lookup skips the remote lookup as well.
        lookup:
        {
            try {
                value = ConfigOverrides.getString(key);
            } catch (Exception e) {
                break lookup;
            }
            try {
                if (value == null && remoteConfig != null) {
                    value = remoteConfig.getString(key);
                }
            } catch (Exception e2) {
            }
        }
        try {
            if (!TextUtils.isEmpty(resolve)) {
                return resolve;
            }
            // Empty text counts as unset at every stage, so an empty fetched value falls through
            // to the cache.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            if (key == null) {
                return defaultValue;
            }
            String cached = (String) cache.get(key);
            return TextUtils.isEmpty(cached) ? defaultValue : cached;
        } catch (Exception e3) {
            return defaultValue;
        }
    }

    public void reload() {
        try {
            // Replaces the client only when getInstance succeeds. On failure the previous client,
            // or null, stays in place.
            remoteConfig = RemoteConfigClient2.getInstance();
        } catch (Exception ex3) {
        }
    }

    /**
     * Always null here. A subclass can override it to supply values that take precedence over
     * every other source.
     */
    public String resolve(String key) {
        return null;
    }
}
