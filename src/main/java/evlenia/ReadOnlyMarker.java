/*
 * Empty marker interface with no members; it only carries the ApiMarker and Internal annotations.
 */
package evlenia;

@ApiMarker
@Internal
public interface ReadOnlyMarker {
}
