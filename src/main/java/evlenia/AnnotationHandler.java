/*
 * Empty interface with no members, usable only as a marker.
 */
package evlenia;

public interface AnnotationHandler {
}
