/*
 * An annotation with a string-array value element that defaults to empty.
 */
package evlenia;

public @interface SourceMapInfo {
    String[] value() default {};
}
