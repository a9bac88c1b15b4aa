/*
 * Static helpers that let Kotlin property references serve as property delegates. Getters read
 * through a KProperty0, or a KProperty1 with receiver t; setters write through the mutable
 * variants. Every method ignores the delegated KProperty argument.
 */
package evlenia;

import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;

public final class PropertyDelegates {
    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> V getMapValue(KProperty1<T, ? extends V> readOnlyMap, T t, KProperty<?> property) {
        return readOnlyMap.get(t);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> V getRefValue(KProperty0<? extends V> readOnlyRef, Object t, KProperty<?> property) {
        return readOnlyRef.get();
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <T, V> void setMapValue(KMutableProperty1<T, V> map, T t, KProperty<?> property, V v) {
        map.set(t, v);
    }

    @SinceKotlin(version = "1.4")
    @InlineOnly
    public static final <V> void setRefValue(KMutableProperty0<V> ref, Object t, KProperty<?> property, V obj) {
        ref.set(obj);
    }
}
