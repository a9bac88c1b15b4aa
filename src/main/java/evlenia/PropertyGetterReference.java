/*
 * A Kotlin property reference that reads its property reflectively: get hands the receiver to the
 * getter's call.
 */
package evlenia;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

public class PropertyGetterReference extends PropertyReference1 {
    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @SinceVersion(version = "1.4")
    public PropertyGetterReference(Class<?> owner, String name, String signature, int flags) {
        // NO_RECEIVER makes the reference unbound, so get needs the receiver passed in.
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    // Flags are 0 when the owner is a KClass, otherwise 1.
    public PropertyGetterReference(KDeclarationContainer owner, String name, String signature) {
        // owner must also be a ClassBasedDeclarationContainer, or this cast throws
        // ClassCastException.
        super(CallableReference.NO_RECEIVER,((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, ((owner instanceof KClass)?0:1));
    }

    @Override
    public Object get(Object receiver) {
        return getGetter().call(receiver);
    }
}
