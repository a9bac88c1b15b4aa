/*
 * A two-constant enum, BINARY and SOURCE, whose values RetentionLevel lists.
 */
package evlenia;

public enum RetentionKind { BINARY, SOURCE }
