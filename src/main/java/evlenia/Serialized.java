/*
 * Empty annotation; default retention keeps it out of runtime reflection.
 */
package evlenia;

public @interface Serialized {}
