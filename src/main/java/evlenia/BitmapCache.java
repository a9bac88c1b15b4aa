/*
 * A process-wide LRU of bitmaps by string key, created lazily under a class lock. Null keys or
 * bitmaps are ignored on put, and a null key reads as a miss.
 */
package evlenia;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The pictures MainContentLoader keeps in memory by key (an eighth of the heap, counted in KB). */
public class BitmapCache {
    public static volatile BitmapCache instance;
    /**
     * With a 256 MB heap the limit is 268435456 / 1024 / 8 = 32768 KB of bitmaps; past that, the
     * least recently used are evicted.
     */
    public final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Must use the same KB unit as the limit; a bitmap under 1024 bytes counts as
                    // 0.
                    return value.getByteCount() / 1024;
                }
            };

    public static synchronized BitmapCache getInstance() {
        if (instance == null) instance = new BitmapCache();
        return instance;
    }

    public void put(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) cache.put(key, bitmap);
    }

    public Bitmap get(String key) {
        return key == null ? null : cache.get(key);
    }
}
