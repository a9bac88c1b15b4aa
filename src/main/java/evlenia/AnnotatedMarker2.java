/*
 * Declares an empty interface that carries only the Internal and Marker annotations.
 */
package evlenia;

@Internal
@Marker
public interface AnnotatedMarker2 {
}
