/*
 * Static helpers that each pass a MapHolder to one of its map accessors and return the result as a
 * raw Map, adding no checks.
 */
package evlenia;

import java.util.Map;

public final class MapAccessorsKt<K, V> {
    public static Map getRootMap(MapHolder holder) {
        return holder.rootMap();
    }

    public static Map getMutableMap(MapHolder holder) {
        return holder.mutableMap();
    }

    public static Map getInternalMap(MapHolder holder) {
        return holder.internalMap();
    }

    public static Map getBackingMap(MapHolder holder) {
        return holder.backingMap();
    }
}
