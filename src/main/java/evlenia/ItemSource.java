/*
 * Source that also exposes its contents as a collection of SourceItem.
 */
package evlenia;

import java.util.Collection;

public interface ItemSource extends Source {

    /**
     * 返回此源中物品的集合
     *
     * @return 物品的集合
     */
    Collection<SourceItem> getItems();
}
