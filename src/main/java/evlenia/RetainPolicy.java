/*
 * An enum with a single constant, BINARY, which Retain's value lists take.
 */
package evlenia;

public enum RetainPolicy { BINARY }
