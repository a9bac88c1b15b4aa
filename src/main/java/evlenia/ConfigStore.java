/*
 * Loads one Properties set from a file opened with FileUtil.openLatestFile and serves typed
 * lookups that fall back to caller defaults. getInstance builds one shared instance from the
 * application context on first use, and every getter then reads the same in-memory properties. The
 * interval getters treat stored values as hours and convert them to milliseconds. pickVariantA and
 * pickVariantB choose between two numbered keys using the parity of the current time.
 */
package evlenia;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.interlaken.common.utils.FileUtil;

public class ConfigStore {
    public static final String fileName = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String longKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String shortKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String syncKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String cacheExpiryKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String pollIntervalHoursKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String pollIntervalKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String variantAIntervalKey = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final String variantAPrefix = jDecoder.decode(new byte[]{}, new byte[]{});
    public static final String variantBPrefix = jDecoder.decode(new byte[]{}, new byte[]{});

    public static final int DEFAULT_RETRY = 2;
    public static final boolean DEBUG = false;
    /**
     * Filled only by the constructor. If loading fails it stays empty, so every typed getter
     * returns its default.
     */
    public final Properties properties = new Properties();

    public static ConfigStore instance;

    /**
     * Checks, takes the class lock, then checks again, so concurrent first calls create one
     * instance. The application context is stored so the singleton does not keep the caller's
     * Context.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized(ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context.getApplicationContext(), fileName);
                }
            }
        }

        return instance;
    }

    /**
     * A missing key parses the default's own string form. An unparsable value such as "abc" throws
     * inside the try and returns defaultValue.
     */
    public double getDouble(String key, long defaultValue){
        try {
            String value = properties.getProperty(key,String.valueOf(defaultValue));
            return Double.parseDouble(value);

        }catch (Exception e){
            return defaultValue;
        }
    }

    /**
     * A stored "12x" fails Integer.parseInt and yields defaultValue, and so does a number outside
     * int range.
     */
    public int getInt(String key, int defaultValue){
        try {
            String value = properties.getProperty(key,String.valueOf(defaultValue));
            return Integer.parseInt(value);

        }catch (Exception e){
            return defaultValue;
        }
    }



    /**
     * Same fallback as getInt: a missing key or an unparsable or out-of-range value returns
     * defaultValue.
     */
    public long getLong(String key, long defaultValue){
        try {
            String value = properties.getProperty(key,String.valueOf(defaultValue));
            return Long.parseLong(value);

        }catch (Exception e){
            return defaultValue;
        }
    }



    /**
     * Returns null when the key is absent; there is no default here.
     */
    public String getString(String key){
        return  properties.getProperty(key);

    }

    /**
     * Any exception while opening or loading is swallowed, so the properties keep whatever was
     * read before the failure.
     */
    public ConfigStore(Context context, String fileName) {

            InputStream in = null;
            try {
                in = FileUtil.openLatestFile(context, jDecoder.decode(new byte[]{}, new byte[]{}));

                properties.load(in);
            } catch (Exception e) {
                // a missing or unreadable file leaves the defaults in place
            } finally {
                // Closing has its own try so an IOException from close cannot escape the
                // constructor.
                try {
                    if (in != null) in.close();
                } catch (IOException ignored) {
                }
            }

    }

    /**
     * Hours to milliseconds: the default of 24 gives 24 × 3,600,000 = 86,400,000 ms.
     */
    public long getCacheExpiryMillis() {
        return getLong(cacheExpiryKey, 24L) * 60 * 60 * 1000;
    }

    /**
     * The default of 1 hour gives 3,600,000 ms.
     */
    public long getPollIntervalMillis() {
        return getLong(pollIntervalHoursKey, 1L) * 60 * 60 * 1000;
    }

    public long getVariantAIntervalMillis() {
        return getLong(variantAIntervalKey, 1L) * 60 * 60 * 1000;
    }

    /**
     * Reads the hour count under shortKey, defaulting to 24 hours.
     */
    public long getLongIntervalMillis() {
        return getLong(shortKey, 24L) * 60 * 60 * 1000;
    }

    /**
     * Reads the hour count under longKey, defaulting to 1 hour.
     */
    public long getShortIntervalMillis() {
        return getLong(longKey, 1L) * 60 * 60 * 1000;
    }

    public long getSyncIntervalMillis() {
        return getLong(syncKey, 1L) * 60 * 60 * 1000;
    }



    /**
     * currentTimeMillis is positive, so ts % 2 is 0 or 1 and idx is 1 or 2. For example, ts = 1001
     * gives the key variantAPrefix + "2". The result is null when that key is absent.
     */
    public String  pickVariantA() {
        long ts = System.currentTimeMillis();
        long idx = (ts % 2) + 1;

        return getString(variantAPrefix + idx);
    }
    public String pickVariantB() {
        long ts = System.currentTimeMillis();
        long idx = (ts % 2) + 1;

        return getString(variantBPrefix + idx);
    }

}
