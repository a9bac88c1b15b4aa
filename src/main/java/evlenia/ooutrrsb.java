/*
 * Declares ooutrrsb, an element-less annotation retained only in class files.
 */
package evlenia;

public @interface ooutrrsb {}
