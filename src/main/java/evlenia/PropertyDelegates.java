package evlenia;

/**
 * Delegate accessors that ignore the property reference. The map pair uses the receiver argument
 * as the key, and the ref pair ignores the receiver and reads or writes one holder.
 */
public final class PropertyDelegates {
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> V getMapValue(ReadOnlyMap<T, ? extends V> readOnlyMap, T t, KProperty<?> property) {
        return readOnlyMap.get(t);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> V getRefValue(ReadOnlyRef<? extends V> readOnlyRef, Object t, KProperty<?> property) {
        return readOnlyRef.get();
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> void setMapValue(WritableMap<T, V> map, T t, KProperty<?> property, V v) {
        map.set(t, v);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> void setRefValue(WritableRef<V> ref, Object t, KProperty<?> property, V obj) {
        ref.set(obj);
    }
}
