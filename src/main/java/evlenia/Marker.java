/*
 * Annotation type that is itself annotated with TypeMarker and InterfaceMarker.
 */
package evlenia;

@TypeMarker
@InterfaceMarker
public @interface Marker {
}
