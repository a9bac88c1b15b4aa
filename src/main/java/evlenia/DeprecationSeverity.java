/*
 * An enum whose only constant is HIDDEN; it has no fields or methods.
 */
package evlenia;

public enum DeprecationSeverity { HIDDEN }
