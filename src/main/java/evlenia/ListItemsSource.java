/*
 * Extends AxisDataProvider with one accessor that returns an ItemList2.
 */
package evlenia;

public interface ListItemsSource extends AxisDataProvider {
    ItemList2 getItemList();
}
