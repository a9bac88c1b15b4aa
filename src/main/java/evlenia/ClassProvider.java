package evlenia;

/**
 * Provides a class type.
 */
public interface ClassProvider {
  @ProvidedType
  Class<?> getClassType();
}
