/*
 * A marker annotation with no members; without @Retention, reflection can't see it.
 */
package evlenia;

public @interface Experimental2 {}
