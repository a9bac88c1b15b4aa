/*
 * Presence-only annotation; with no @Retention, reflection cannot see it at runtime.
 */
package evlenia;

public @interface TypeChecker {}
