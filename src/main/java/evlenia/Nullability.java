/*
 * Enum with the single constant NULL, the value NullableDefault takes.
 */
package evlenia;

public enum Nullability { NULL }
