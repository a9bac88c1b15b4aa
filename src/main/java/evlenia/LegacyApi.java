/*
 * An annotation with no elements, used only as a bare marker on declarations.
 */
package evlenia;

public @interface LegacyApi {}
