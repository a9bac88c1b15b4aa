package evlenia;

import java.util.Map;
import java.util.Set;

/**
 * Static accessors for the row views of a {@link SortedRowTable}.
 */
public final class TableViews<R, C, V> {

    public static Set rowKeySet(final SortedRowTable table) {
        return table.rowKeySet();
    }

    public static Map rowMap(final SortedRowTable table) {
        return table.rowMap();
    }
}
