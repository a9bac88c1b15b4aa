/*
 * Lists seven primitive kinds, leaving out boolean among Java's primitive types.
 */
package evlenia;

public enum ValueKind { BYTE, CHAR, DOUBLE, FLOAT, INT, LONG, SHORT }
