/*
 * An annotation taking a list of classes, empty unless given, and unreadable at run time.
 */
package evlenia;

public @interface ContainedIn {
  Class<?>[] value() default {};
}
