/*
 * Serves as an abstract Kotlin property reference whose constructors forward their arguments to
 * CallableReference, reducing the flags to a single boolean.
 */
package evlenia;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KProperty;

public abstract class ReflectiveProperty extends CallableReference implements KProperty {

    public ReflectiveProperty() {
    }

    @SinceKotlin(version = "1.1")
    public ReflectiveProperty(Object obj) {
        super(obj);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveProperty(Object obj, Class owner, String name, String signature, int flags) {
        // Only bit 0 is read: flags 1 or 3 pass true, and 0 or 2 pass false.
        super(obj, owner, name, signature, (flags & 1) == 1);
    }
}
