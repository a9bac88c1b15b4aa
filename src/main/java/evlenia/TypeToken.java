/*
 * Captures a generic type from an anonymous subclass's type argument and interns it in a static
 * concurrent map, so equal types share one stored instance. The varargs constructor fills the
 * argument's type variables with the given types, left to right and depth first. Nested
 * parameterized types are rebuilt through resolveType, and generic arrays are canonicalized.
 * countVariables tells each nested level how many supplied types it uses, so the shared cursor
 * stays aligned after recursion.
 */
package evlenia;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TypeToken<T> {
    public static ConcurrentMap<Type, Type> typeCache = new ConcurrentHashMap<Type, Type>(16, 0.75f, 1);
    public final Type type;

    public TypeToken() {
        // Creating it directly, not through a subclass with a type argument, throws
        // ClassCastException, because the superclass is then not parameterized.
        Type type = ((ParameterizedType)this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Plain classes are kept as they are; only other types go through the cache.
        if (type instanceof Class) {
            this.type = type;
        }
        else {
            Type type2 = typeCache.get(type);
            if (type2 == null) {
                // putIfAbsent then get means racing threads both read back whichever instance was
                // stored first.
                typeCache.putIfAbsent(type, type);
                type2 = typeCache.get(type);
            }
            this.type = type2;
        }
    }

    public TypeToken(Type... types) {
        Class<?> clazz = this.getClass();
        // The subclass's type argument must itself be parameterized, or this cast throws.
        ParameterizedType parameterizedType = (ParameterizedType)((ParameterizedType)clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        Type type = parameterizedType.getRawType();
        Type[] arrtype = parameterizedType.getActualTypeArguments();
        int n = 0;
        for (int i = 0; i < arrtype.length; ++i) {
            // Example: for Map<K, List<V>> with types {String, Integer}, K takes String and n
            // becomes 1; List<V> is then resolved from n=1, where V takes Integer, and n becomes
            // 2. Extra types are ignored, and if too few are given, the leftover variables stay in
            // place.
            if (arrtype[i] instanceof TypeVariable && n < types.length) {
                arrtype[i] = types[n];
                ++n;
            }
            if (arrtype[i] instanceof GenericArrayType) {
                arrtype[i] = $Gson$Types.canonicalize(arrtype[i]);
            }
            if (!(arrtype[i] instanceof ParameterizedType)) continue;
            // next is computed before recursing because resolveType advances only its own copy of
            // n.
            int next = Math.min(types.length, n + countVariables((ParameterizedType)arrtype[i]));
            arrtype[i] = this.resolveType((ParameterizedType)arrtype[i], types, n);
            n = next;
        }
        Type key = $Gson$Types.newParameterizedTypeWithOwner(clazz, type, arrtype);
        Type cached = typeCache.get(key);
        if (cached == null) {
            typeCache.putIfAbsent(key, key);
            cached = typeCache.get(key);
        }
        this.type = cached;
    }

    public final Type resolveType(ParameterizedType parameterizedType, Type[] arrtype, int n) {
        Class<?> clazz = this.getClass();
        Type type = parameterizedType.getRawType();
        Type[] arrtype2 = parameterizedType.getActualTypeArguments();
        for (int i = 0; i < arrtype2.length; ++i) {
            if (arrtype2[i] instanceof TypeVariable && n < arrtype.length) {
                arrtype2[i] = arrtype[n];
                ++n;
            }
            if (arrtype2[i] instanceof GenericArrayType) {
                arrtype2[i] = $Gson$Types.canonicalize(arrtype2[i]);
            }
            if (!(arrtype2[i] instanceof ParameterizedType)) continue;
            int next = Math.min(arrtype.length, n + countVariables((ParameterizedType)arrtype2[i]));
            arrtype2[i] = this.resolveType((ParameterizedType)arrtype2[i], arrtype, n);
            n = next;
        }
        // Each rebuilt level uses the subclass as its owner type, as the constructor does for the
        // outer type.
        return $Gson$Types.newParameterizedTypeWithOwner(clazz, type, arrtype2);
    }

    /**
     * Counts type variables at any depth of nested parameterized arguments, not those inside
     * arrays or wildcards; Map<K, List<V>> gives 2.
     */
    private static int countVariables(ParameterizedType parameterizedType) {
        int count = 0;
        for (Type t : parameterizedType.getActualTypeArguments()) {
            if (t instanceof TypeVariable) {
                ++count;
            }
            else if (t instanceof ParameterizedType) {
                count += countVariables((ParameterizedType)t);
            }
        }
        return count;
    }

    public Type getType() {
        return this.type;
    }
}
