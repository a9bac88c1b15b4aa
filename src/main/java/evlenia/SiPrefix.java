/*
 * Two metric prefixes, kilo and milli, as plain enum constants.
 */
package evlenia;

public enum SiPrefix { kilo, milli }
