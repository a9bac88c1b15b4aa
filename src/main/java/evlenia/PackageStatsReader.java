/*
 * Copies a PackageStats into a plain CacheStats holder with its package name and cache size. A
 * static initializer looks up a public PackageStats field by a decoded name through reflection;
 * any failure there is swallowed and leaves statsField null.
 */
package evlenia;

import android.content.pm.PackageStats;

import java.lang.reflect.Field;

public class PackageStatsReader {
    public static Field statsField;

    static {
        try {
            Class<PackageStats> statsClass = PackageStats.class;
            byte[] key = new byte[]{};
            byte[] data = new byte[]{38, -124};
            statsField = statsClass.getField(ByteStringDecoder.decoder.decode(key, data));
            statsField.setAccessible(true);
        } catch (Exception e) {
        }
    }



    public static CacheStats toCacheStats(PackageStats packageStats) {
        // A null input gives null rather than an empty CacheStats.
        if (packageStats == null) {
            return null;
        }

        CacheStats cacheStats = new CacheStats();
        cacheStats.packageName = packageStats.packageName;
        cacheStats.cacheSize = packageStats.cacheSize;
        Field field = statsField;
        if (field != null) {
            try {
                field.getLong(packageStats);
            } catch (Exception e) {
            }
        }
        return cacheStats;
    }

    public static class CacheStats {
        public long cacheSize;
        public String packageName = null;
    }



}
