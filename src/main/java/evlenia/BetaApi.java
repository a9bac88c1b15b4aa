/*
 * A member-less annotation with default class retention, so reflection cannot see it at run time.
 */
package evlenia;

public @interface BetaApi {}
