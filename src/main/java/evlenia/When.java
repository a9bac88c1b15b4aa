/*
 * Declares enum When, whose only constant is UNKNOWN.
 */
package evlenia;

public enum When { UNKNOWN }
