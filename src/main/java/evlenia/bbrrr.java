/*
 * Declares bbrrr, an element-less annotation that most declarations may carry.
 */
package evlenia;

public @interface bbrrr {}
