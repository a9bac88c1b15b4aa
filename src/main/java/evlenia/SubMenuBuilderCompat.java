/*
 * Submenu that also passes its item-change notifications up to its parent menu.
 */
package evlenia;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

@RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP})
public class SubMenuBuilderCompat
extends SubMenuBuilder {
    // The given menuBuilder becomes the parent menu that onItemsChanged notifies.
    public SubMenuBuilderCompat(Context context, ExtendedMenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        super(context, menuBuilder, menuItemImpl);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        // After its own update, the submenu calls the parent's onItemsChanged with the same flag
        // so the parent refreshes too; the cast requires the parent menu to be a MenuBuilder.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder)this.getParentMenu()).onItemsChanged(structureChanged);
    }
}
