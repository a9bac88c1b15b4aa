package evlenia;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

@CompatibilityMarker
@uuowrub
public interface SortedRowTable<R, C, V> extends yi<R, C, V> {
    @Override
    Set rowKeySet();

    SortedSet<R> sortedRowKeySet();

    @Override
    Map rowMap();

    SortedMap<R, Map<C, V>> sortedRowMap();
}
