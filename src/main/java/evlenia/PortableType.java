/*
 * An annotation with one boolean-array element, serializable, empty by default.
 */
package evlenia;

public @interface PortableType {
  boolean[] serializable() default {};
}
