package evlenia;

import java.lang.reflect.Type;

@Since(version = "1.4")
public interface TypeProvider extends TypeBound2 {
  /**
   * Returns the reflected type.
   */
  @Experimental
  Type getType();
}
