/*
 * Provides static wrappers for Map.getOrDefault and two-argument Map.remove. Each first passes the
 * map to IntrinsicsKt.checkNotNullSafe with the label "<this>".
 */
package evlenia;

import java.util.Map;

public final class MapUtils { // 工具类
    // 替代Map.getOrDefault
    @Since(version = "1.2") // 版本号
    @Inlined
    public static final <K, V> V getOrDefault2(Map<? extends K, ? extends V> map, K key, V defaultValue) {
        IntrinsicsKt.checkNotNullSafe(map, "<this>");
        // The raw cast lets a map typed with wildcards be queried with a plain K key and V
        // default.
        return (V) ((Map) map).getOrDefault(key, defaultValue);
    }

    @Since(version = "1.2") // 版本号
    @Inlined
    public static final <K, V> boolean removeEntry(Map<? extends K, ? extends V> map, K key, V value) {
        IntrinsicsKt.checkNotNullSafe(map, "<this>");
        // Removes the key only while it is mapped to the given value, and returns whether a
        // removal happened.
        return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map).remove(key, value);
    }
}
