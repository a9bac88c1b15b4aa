/*
 * Guava Table whose rows are ordered: it adds sorted views of the row keys and row map beside
 * raw-typed overrides.
 */
package evlenia;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Table;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

@CompatibilityMarker
@GwtCompatible
public interface SortedRowTable<R, C, V> extends Table<R, C, V> {
    @Override
    Set rowKeySet();

    SortedSet<R> sortedRowKeySet();

    @Override
    Map rowMap();

    SortedMap<R, Map<C, V>> sortedRowMap();
}
