/*
 * An annotation taking threading values and qualifier classes, both empty by default, and
 * unreadable at run time.
 */
package evlenia;

public @interface Contract {
  ThreadingBehavior[] threading() default {};
  Class<?>[] qualifier() default {};
}
