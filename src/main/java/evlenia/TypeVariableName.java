/*
 * Models a named type variable and its bounds for code generation, built from a plain name, an
 * annotation-processing element or mirror, or a reflective TypeVariable. The factories drop OBJECT
 * from the bounds, and the constructor checks that no bound is primitive or VOID. The map-based
 * factories register the new name in the map before they convert its bounds, so a bound that
 * refers back to the same variable, such as T extends Comparable<T>, finds the entry being built.
 */
package evlenia;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.lang.model.element.TypeParameterElement;
import javax.lang.model.type.TypeMirror;

public final class TypeVariableName extends TypeName {
  public final String name;
  public final List<TypeName> bounds;

  public TypeVariableName(String name, List<TypeName> bounds) {
    // Starts with an empty annotation list.
    this(name, bounds, new ArrayList());
  }

  public static TypeVariableName fromTypeParameterElement(TypeParameterElement element) {
    String name = element.getSimpleName().toString();
    List<? extends TypeMirror> elementBounds = element.getBounds();
    List<TypeName> bounds = new ArrayList();

    for (TypeMirror mirror : elementBounds) {
      bounds.add(fromMirror(mirror));
    }

    return create(name, bounds);
  }

  public static TypeVariableName create(String name, List<TypeName> bounds) {
    List<TypeName> boundsCopy = new ArrayList(bounds);
    // remove drops the first element equal to OBJECT, so a bound of Object is treated like no
    // bound.
    boundsCopy.remove(OBJECT);
    return new TypeVariableName(name, Collections.unmodifiableList(boundsCopy));
  }

  public static TypeVariableName fromTypeVariable(TypeVariable<?> typeVariable, Map<Type, TypeVariableName> map) {
    TypeVariableName result = map.get(typeVariable);
    if (result == null) {
      List<TypeName> bounds = new ArrayList();
      // The new variable holds a read-only view over this list, so bounds added below after
      // registration still show through it.
      List<TypeName> boundsUnmodifiableView = Collections.unmodifiableList(bounds);
      TypeVariableName newTypeVariable = new TypeVariableName(typeVariable.getName(), boundsUnmodifiableView);
      map.put(typeVariable, newTypeVariable);

      for (Type bound : typeVariable.getBounds()) {
        bounds.add(fromType(bound, map));
      }

      // Removing after the loop still reaches the registered instance through that view.
      bounds.remove(OBJECT);
      result = newTypeVariable;
    }

    return result;
  }

  public static TypeVariableName fromTypeVariableElement(javax.lang.model.type.TypeVariable tv, Map<TypeParameterElement, TypeVariableName> map) {
    TypeParameterElement element = (TypeParameterElement)tv.asElement();
    TypeVariableName result = map.get(element);
    if (result == null) {
      List<TypeName> bounds = new ArrayList();
      List<TypeName> boundsUnmodifiableView = Collections.unmodifiableList(bounds);
      TypeVariableName newTypeVariable = new TypeVariableName(element.getSimpleName().toString(), boundsUnmodifiableView);
      map.put(element, newTypeVariable);

      for (TypeMirror bound : element.getBounds()) {
        bounds.add(fromMirrorWithVariables(bound, map));
      }

      bounds.remove(OBJECT);
      result = newTypeVariable;
    }

    return result;
  }

  public TypeVariableName(String name, List<TypeName> bounds, List<AnnotationModel> annotations) {
    super(annotations);
    this.name = Checks.checkNotNull(name, "name == null");
    this.bounds = bounds;

    for (TypeName bound : bounds) {
      // Each bound must be neither primitive nor VOID, and a failing bound is formatted into the
      // message.
      Checks.checkArgument(!bound.isPrimitive() && bound != VOID, "invalid bound: %s", bound);
    }

  }

  public static TypeVariableName fromTypeVariableMirror(javax.lang.model.type.TypeVariable t) {
    return fromTypeParameterElement((TypeParameterElement)t.asElement());
  }

  public static TypeVariableName of(String name) {
    return create(name, Collections.emptyList());
  }

  @Override
  public TypeName copy() {
    // Keeps the name and bounds but passes an empty annotation list, so any annotations are
    // dropped.
    return new TypeVariableName(this.name, this.bounds);
  }

  @Override
  public TypeVariableName withAnnotations(List<AnnotationModel> annotations) {
    return new TypeVariableName(this.name, this.bounds, annotations);
  }

  @Override
  public CodeEmitter emit(CodeEmitter out) throws IOException {
    // Writes only the name; this method emits neither bounds nor annotations.
    return out.emitText(this.name);
  }
}
