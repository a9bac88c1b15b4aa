/*
 * Declares an empty final class named Marker that has no members.
 */
package evlenia;

public final class Marker {}
