/*
 * An enum with one constant, SOURCE, and no other members.
 */
package evlenia;

public enum RetentionScope { SOURCE }
