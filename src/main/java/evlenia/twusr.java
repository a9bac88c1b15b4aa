/*
 * Declares twusr, an element-less annotation that most declarations may carry.
 */
package evlenia;

public @interface twusr {}
