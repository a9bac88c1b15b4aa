/*
 * Annotation that declares no members, so it only marks its target.
 */
package evlenia;

public @interface Verified {}
