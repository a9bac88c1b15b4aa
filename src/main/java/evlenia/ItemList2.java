/*
 * A DataSetList of Entry items; each constructor passes its arguments unchanged to the matching
 * DataSetList constructor.
 */
package evlenia;

import java.util.List;

public class ItemList2 extends DataSetList<Entry> {
    public ItemList2() {
        super();
    }

    public ItemList2(List<Entry> list) {
        super(list);
    }

    public ItemList2(Entry... items) {
        super(items);
    }
}
