/*
 * Kotlin zero-argument function object whose each invocation returns a new CacheStore; INSTANCE is
 * one shared instance of it.
 */
package evlenia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {

    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public Object invoke() {
        return new CacheStore();
    }
}
