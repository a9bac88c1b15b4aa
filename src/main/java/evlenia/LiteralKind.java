/*
 * The three literal categories: null, a primitive value, or a string.
 */
package evlenia;

public enum LiteralKind { NULL, PRIMITIVE, STRING }
