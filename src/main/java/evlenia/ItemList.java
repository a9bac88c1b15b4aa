/*
 * Collection of MatchGroup entries that also offers lookup by position, which may return null.
 */
package evlenia;

import java.util.Collection;

public interface ItemList extends Collection<MatchGroup>, MappedMarker {
    @Nullable
    MatchGroup get(int pos);

}
