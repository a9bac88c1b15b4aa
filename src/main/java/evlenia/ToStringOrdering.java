/*
 * Orders any objects by comparing their toString results, through one shared instance.
 */
package evlenia;

import java.io.Serializable;

/**
 * An ordering that compares objects by their {@code toString()} values.
 */
@CompatibilityMarker
@PortableType(serializable = true)
public final class ToStringOrdering extends Ordering<Object> implements Serializable {
  public static final ToStringOrdering INSTANCE = new ToStringOrdering();

  @Override
  public int compare(Object left, Object right) {
    // A null argument throws NullPointerException; "10" sorts before "9" because strings are
    // compared character by character.
    return left.toString().compareTo(right.toString());
  }

  @Override
  public String toString() {
    return "Ordering.usingToString()";
  }

  /**
   * Deserialization returns the shared INSTANCE, so only one instance stays in use.
   */
  private Object readResolve() {
    return INSTANCE;
  }

  private static final long serialVersionUID = 0;
}
