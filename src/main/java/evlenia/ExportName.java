/*
 * An annotation holding a name array, empty unless set, and invisible to reflection.
 */
package evlenia;

public @interface ExportName {
  String[] name() default {};
}
