/*
 * Enum with the single constant BINARY, the element type of trtrr's value.
 */
package evlenia;

public enum srru { BINARY }
