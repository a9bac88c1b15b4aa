/*
 * Declares no members, so implementing it only tags a type.
 */
package evlenia;

public interface EmptyMarker {}
