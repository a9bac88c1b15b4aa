package evlenia;

import android.content.Context;
import android.view.SubMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A MenuBuilder whose sub-menus are {@link SubMenuBuilderCompat} instances.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ExtendedMenuBuilder extends MenuBuilder {

  public ExtendedMenuBuilder(Context context) {
    super(context);
  }

  @NonNull
  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    // addInternal creates and registers the item. Giving it an SubMenuBuilderCompat means every
    // sub-menu added through this builder has that type.
    MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
    SubMenuBuilderCompat subMenu = new SubMenuBuilderCompat(getContext(), this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }
}
