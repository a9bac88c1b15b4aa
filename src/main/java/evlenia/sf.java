/*
 * Annotation sf takes a value array of classes, so @sf(X.class) works.
 */
package evlenia;

public @interface sf {
  Class<?>[] value() default {};
}
