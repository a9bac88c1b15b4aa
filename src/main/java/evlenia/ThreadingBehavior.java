/*
 * Enum with one constant, IMMUTABLE, and no other values.
 */
package evlenia;

public enum ThreadingBehavior { IMMUTABLE }
