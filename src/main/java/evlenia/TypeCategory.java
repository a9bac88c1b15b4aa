/*
 * Eight constants in alphabetical order, one for each Java primitive type.
 */
package evlenia;

public enum TypeCategory { BOOLEAN, BYTE, CHAR, DOUBLE, FLOAT, INT, LONG, SHORT }
