/*
 * Holds the TypeVariable that capture() returns and uses it as this object's identity. The
 * constructor stops any captured type that is not a TypeVariable with Checks2.checkArgument,
 * naming that type in the message. equals, hashCode and toString all go to the stored variable.
 */
package evlenia;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

@ClassMarker
public abstract class TypeCapture<T> extends TypeReference<T> {

    public final TypeVariable<?> typeVariable;

    public TypeCapture() {
        Type _type = capture();
        Checks2.checkArgument(
                _type instanceof TypeVariable,
                "%s should be a type variable.",
                _type);
        typeVariable = (TypeVariable<?>) _type;
    }

    @Override
    public final boolean equals(@Nullable3 Object object) {
        // Equality ignores the concrete subclass: two captures of the same type variable are
        // equal, and hashCode matches this.
        if (object instanceof TypeCapture) {
            TypeCapture<?> that = (TypeCapture<?>) object;
            return typeVariable.equals(that.typeVariable);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return typeVariable.hashCode();
    }

    @Override
    public String toString() {
        return typeVariable.toString();
    }
}
