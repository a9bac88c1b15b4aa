/*
 * Member-less annotation; default retention keeps it from runtime reflection.
 */
package evlenia;

public @interface SecondarySupertype {}
