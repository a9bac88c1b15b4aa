/*
 * The element is named version, not value, so uses must write version=.
 */
package evlenia;

public @interface MetadataVersion {
  String[] version() default {};
}
