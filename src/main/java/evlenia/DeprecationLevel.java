/*
 * Three severity constants, used as the level of Deprecated2 and DeprecatedApi.
 */
package evlenia;

public enum DeprecationLevel { ERROR, HIDDEN, WARNING }
