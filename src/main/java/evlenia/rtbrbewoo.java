/*
 * Enum with the single constant CLASS; tj's allowedTargets holds its values.
 */
package evlenia;

public enum rtbrbewoo { CLASS }
