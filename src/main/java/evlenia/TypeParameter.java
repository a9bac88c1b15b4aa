package evlenia;

import java.util.List;

/**
 * Represents a type parameter.
 */
@Since(version = "1.1")
public interface TypeParameter extends TypeElement2 {

    @NotNullable
    List<TypeBound2> getUpperBounds();

    /**
     * Whether this parameter is reified.
     */
    boolean isReified();

    @NotNullable
    String getName();

    @NotNullable
    TypeRef getType();
}
