/*
 * Kotlin PropertyReference0 whose value lookup and owner lookup both go to
 * ReferenceErrors.notSupported and then throw InternalException, so neither get nor getOwner
 * returns a result.
 */
package evlenia;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.reflect.KDeclarationContainer;

@SinceVersion(version = "1.1")
public class UnsupportedProperty extends PropertyReference0 {
    // notSupported() always throws; the throw below is never reached
    @Override
    @NullableMarker
    public Object get() {
        ReferenceErrors.notSupported();
        throw new InternalException();
    }

    @Override
    @NonNullMarker
    public KDeclarationContainer getOwner() {
        ReferenceErrors.notSupported();
        throw new InternalException();
    }
}
