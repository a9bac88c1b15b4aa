/*
 * Getter-only view of an item, extending BaseItem, with identity, display text, a permission array
 * and a collection of ItemComponent.
 */
package evlenia;

import java.util.Collection;

public interface Item2 extends BaseItem {
    String[] getPermissions();

    long getId();

    String getPackageName();

    boolean isEnabled();

    String getVersionName();

    String getLabel();

    String getSummary();

    Collection<ItemComponent> getItems();
}
