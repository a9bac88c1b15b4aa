/*
 * Marker interface with no members, carrying two marker annotations.
 */
package evlenia;

@ApiMarker
@CheckedReturnMarker
public interface Marked {

}
