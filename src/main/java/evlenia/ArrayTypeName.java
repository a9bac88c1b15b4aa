package evlenia;

import java.io.IOException;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.ArrayType;

/**
 * An array type built over a component {@link TypeName}.
 */
public final class ArrayTypeName extends TypeName {
    /**
     * The component type of this array.
     */
    public final TypeName rawType;

    public ArrayTypeName(TypeName rawType) {
        this(rawType, new ArrayList<AnnotationSpec>());
    }

    public ArrayTypeName(TypeName rawType, List<AnnotationSpec> annotations) {
        super(annotations);
        this.rawType = Util.checkNotNull(rawType, "rawType == null");
    }

    @Override
    public TypeName copy() {
        return new ArrayTypeName(rawType);
    }

    @Override
    public ArrayTypeName withAnnotations(List<AnnotationSpec> annotations) {
        return new ArrayTypeName(rawType, mergeAnnotations(annotations));
    }

    @Override
    public CodeWriter emit(CodeWriter out) throws IOException {
        return out.emit("$T[]", rawType);
    }

    /**
     * Returns an array type whose elements are all instances of {@code componentType}.
     */
    public static ArrayTypeName of(TypeName componentType) {
        return new ArrayTypeName(componentType);
    }

    /**
     * Returns an array type equivalent to {@code mirror}.
     */
    public static ArrayTypeName get(ArrayType mirror, Map<TypeParameterElement, TypeVariableName> typeVariables) {
        return new ArrayTypeName(TypeName.get(mirror.getComponentType(), typeVariables));
    }

    /**
     * Returns an array type equivalent to {@code type}.
     */
    public static ArrayTypeName get(GenericArrayType type, Map<Type, TypeVariableName> map) {
        return ArrayTypeName.of(TypeName.get(type.getGenericComponentType(), map));
    }
}
