/*
 * Marker interface with no members, limited by @RestrictTo to use inside its own library.
 */
package evlenia;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnly {
}
