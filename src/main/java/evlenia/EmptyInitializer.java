/*
 * Offers a static initialize entry point whose body does nothing.
 */
package evlenia;

public class EmptyInitializer {

  public static void initialize() {
  }
}
