package evlenia;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class MenuItemSpec {
    public abstract int getType();

    public void applyTo(MenuEntry item) {

    }

    public boolean canDisplay(Context context, @NonNull Condition<Context> hasWifiCapability, @NonNull Condition<Context> hasBluetoothCapability) {
        return false;
    }

    /**
     * @return The {@link LegacyBuilder} or null if not applicable.
     */
    @Deprecated
    public LegacyBuilder getLegacyBuilder() {
        return null;
    }

    /**
     * @return The {@link LegacyMenu} or null if not applicable.
     */
    @Deprecated
    public LegacyMenu getLegacyMenu(MenuContext context) {
        return null;
    }

    /**
     * @return The {@link Marker5} or null if not applicable.
     */
    @Deprecated
    public Marker5 getLegacyInfo() {
        return null;
    }

    /**
     * Return the icon for this menu item.
     *
     * @param context A {@link Context} for loading resources.
     * @return A {@link Drawable} or null.
     */
    public Drawable getIcon(Context context) {
        return null;
    }
}
